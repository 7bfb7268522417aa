package jp.supership.vamp;

/** Stand-in for the VAMP SDK's errors. */
public enum VAMPError {
	NO_ADSTOCK
}
