// Stand-in for the NGA ad SDK: what an ad request carries.
package cn.sirius.nga.properties;

public class NGAdProperties<L extends NGAdListener> {
    public final String appId;
    public final String posId;
    public L listener;

    NGAdProperties(String appId, String posId) {
        this.appId = appId;
        this.posId = posId;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }
}
