// Stand-in of the Channel messenger SDK (outside code, not served): a presenter's life: init when its screen starts, release when it ends.
package io.channel.plugin.android.base.contract;

public interface BasePresenterContract {

    void init();

    void release();
}
