// Stand-in of the Channel messenger SDK (outside code, not served): the media (links) the lounge shows for one source.
package com.dordavel.channel.plugin.android.model.repo;

import java.util.List;

public class LoungeMediaRepo {

    private final List<String> loungeMedia;

    public LoungeMediaRepo(List<String> loungeMedia) {
        this.loungeMedia = loungeMedia;
    }

    public List<String> getLoungeMedia() {
        return loungeMedia;
    }
}
