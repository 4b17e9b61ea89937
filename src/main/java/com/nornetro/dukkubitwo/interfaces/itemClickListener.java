/*
 * Picture click callback; implementers must supply both overloads, one taking a url and title, the
 * other a PicHolder and list.
 */
package com.nornetro.dukkubitwo.interfaces;

import com.nornetro.dukkubitwo.Utils.PicHolder;
import com.nornetro.dukkubitwo.Utils.pictureFacer;

import java.util.ArrayList;

public interface itemClickListener {

    void onPicClicked(String url, String title, int pos);
    void onPicClicked(PicHolder picHolder, int pos, ArrayList<pictureFacer> imageList);
}
