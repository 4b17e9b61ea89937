// Stand-in of the Channel messenger SDK (outside code, not served): what every messenger screen does for its presenter.
package io.channel.plugin.android.base.contract;

public interface BaseActivityContract {

    void showProgress(String message);

    void hideProgress();
}
