package jp.fenriren.Advertising;

/**
 * Ad type codes, as the ad settings (CheckSplSpfJson) give them.
 */
public class FlagsManager {

	//アプリ内部で保持している広告の種類一覧
	public static final String IMOBILE = "I";
	public static final String NEND = "N";
	public static final String FIVE = "F";
	public static final String NEND_FULL = "NF";
	public static final String IMOBILE_FULL = "IF";
	public static final String APPLOVIN = "L";
	public static final String ADSTIR = "S";
	public static final String IDX = "IX";
	public static final String ADG = "AG";

}
