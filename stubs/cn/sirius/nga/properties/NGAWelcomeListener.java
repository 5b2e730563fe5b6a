// Stand-in for the NGA ad SDK: a welcome ad's callbacks.
package cn.sirius.nga.properties;

public interface NGAWelcomeListener extends NGAdListener {
    void onTimeTickAd(long millisUntilFinished);
}
