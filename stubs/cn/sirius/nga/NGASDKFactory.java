// Stand-in for the NGA ad SDK: hands out the one NGASDK.
package cn.sirius.nga;

public class NGASDKFactory {
    private static final NGASDK ngasdk = new NGASDK();

    public static NGASDK getNGASDK() {
        return ngasdk;
    }
}
