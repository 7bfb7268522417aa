/*
 * Holds one permission name string as Manifest.permission.C2D_MESSAGE for code that refers to it.
 */
package jp.fenriren.ShibuyaBasketBall;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "jp.sampledev.ShibuyaBasketBall.permission.C2D_MESSAGE";
    }
}
