/*
 * A full-screen popup variant that pages through previewable files or a web page in a `ViewPager2`
 * backed by a list adapter. It adds a page counter, a volume toggle and a second close button.
 * `setAttachment` and `setWebPage` run during `bindContent` and store `previewableFiles` and
 * `webPage`, which `onPageChanged` reads to update the counter and the volume button. `show`
 * registers the page callback and applies page 0 directly, and `resetView` unregisters it and
 * clears all of this state.
 */
package com.dordavel.channel.plugin.android.view.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.action.MarketingAction;
import com.dordavel.channel.plugin.android.action.UserAction;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.model.entity.Previewable;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.WebPage;
import com.dordavel.channel.plugin.android.store.PopupStore;
import com.dordavel.com.annimon.stream.Optional;
import com.dordavel.com.annimon.stream.Stream;

import io.channel.plugin.android.feature.popup.adapter.FullScreenPopUpListAdapter;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;

public class FullScreenPopupView extends BasePopupView {

    private FullScreenPopUpListAdapter viewPagerAdapter;

    private ViewPager2 viewPopUpMedia;
    private AppCompatTextView textImageMultiple;
    private FrameLayout buttonVolume;
    private View buttonPopupLabelClose;
    private AppCompatImageView imageVolume;

    /**
     * Resets to off for each message; flipped only by the volume button.
     */
    private boolean volumeOn = false;

    /**
     * Set only when files fill the pager; null means no counter updates and no video-based volume
     * button.
     */
    @Nullable
    private List<File> previewableFiles;
    @Nullable
    private WebPage webPage;

    /**
     * This field is assigned after the base constructor has run `init`, so `init` must not use it.
     * Page selection is posted to the pager's message queue, so `onPageChanged` runs later rather
     * than inside the pager's callback.
     */
    private final ViewPager2.OnPageChangeCallback
            onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        private void notifyPageChanged(int position) {
            onPageChanged(position);
        }

        @Override
        public void onPageSelected(int position) {
            viewPopUpMedia.post(() -> notifyPageChanged(position));
        }
    };

    public FullScreenPopupView(@NonNull Context context) {
        super(context);
    }

    public FullScreenPopupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenPopupView(@NonNull Context context,
                               @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ch_plugin_view_push_full_screen;
    }

    @Override
    protected int getDefaultTextMaxLine() {
        // Full screen allows 8 lines of text alone, or 4 when media or a web page is shown.
        return 8;
    }

    @Override
    protected int getAttachmentTextMaxLine() {
        return 4;
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        viewPopUpMedia = root.findViewById(R.id.ch_viewPopUpMedia);
        textImageMultiple = root.findViewById(R.id.ch_textPopUpImageMultiple);
        buttonVolume = root.findViewById(R.id.ch_buttonPopUpVolume);
        imageVolume = root.findViewById(R.id.ch_imagePopUpVolume);
        buttonPopupLabelClose = root.findViewById(R.id.ch_buttonPopUpLabelClose);
        buttonPopupLabelClose.setOnClickListener(v -> {
            PopupStore.get().popupMessage.set(null);
            UserAction.closePopUp();
        });

        viewPagerAdapter = new FullScreenPopUpListAdapter(this::onMediaClicked);

        // Keeps up to 3 pages on each side of the current one loaded. The cast relies on the
        // pager's first child being its inner `RecyclerView`, where overscroll glow and item
        // animations are turned off.
        viewPopUpMedia.setOffscreenPageLimit(3);
        viewPopUpMedia.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        RecyclerView frameMedia = (RecyclerView) viewPopUpMedia.getChildAt(0);
        frameMedia.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        frameMedia.setItemAnimator(null);

        buttonVolume.setOnClickListener(this::onVolumeButtonClicked);
    }

    private void onVolumeButtonClicked(View v) {
        onClickVolumeButton();
    }

    @Override
    public void resetView() {
        // Restores the profile and content areas that `bindContent` may hide. The callback is
        // unregistered before moving to page 0, so this reset does not run `onPageChanged`, and
        // the adapter is detached before it is cleared.
        super.resetView();
        layoutProfile.setVisibility(View.VISIBLE);
        layoutContent.setVisibility(View.VISIBLE);
        buttonVolume.setVisibility(View.GONE);
        previewableFiles = null;
        webPage = null;
        volumeOn = false;
        imageVolume.setImageResource(R.drawable.ch_icon_volume_off_filled);
        viewPopUpMedia.unregisterOnPageChangeCallback(onPageChangeCallback);
        viewPopUpMedia.setCurrentItem(0);
        activateCloseLabelButton(false);
        viewPopUpMedia.setAdapter(null);
        viewPagerAdapter.clear();
    }

    @Override
    public void show(Message msg) {
        super.show(msg);
        // A view event is sent on every show, before any other setup in this method.
        MarketingAction.sendViewEvent(msg.getMarketing());

        List<File> files = Stream.ofNullable(msg.getFiles())
                .sorted(fileComparator)
                .toList();

        // Files that are not shown as a preview still appear as a file row with the first sorted
        // file and the count.
        if (msg.hasFiles() && !msg.hasPreview()) {
            viewFileRow.setVisibility(View.VISIBLE);
            viewFileRow.setFile(files.get(0), files.size());
        }

        // Registering and then calling `onPageChanged(0)` sets the initial counter and volume
        // button before the user swipes.
        viewPopUpMedia.registerOnPageChangeCallback(onPageChangeCallback);
        onPageChanged(0);
    }

    @Override
    protected void bindContent(Message msg) {
        super.bindContent(msg);

        // The adapter is attached after the base binding has filled it through `setAttachment` or
        // `setWebPage`.
        viewPopUpMedia.setAdapter(viewPagerAdapter);

        // Media-only messages hide the text and profile areas so the pager fills the screen.
        if (!msg.hasBlocks() && msg.hasPreview()) {
            layoutContent.setVisibility(View.GONE);
            layoutProfile.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setMediaSize(Previewable previewable) {
        // Same clamping as the bubble, but prefixed "H, " so ConstraintLayout derives the height
        // from the width. For example, 1200x800 gives the ratio "H, 1200:800".
        if (previewable.getHeight() != 0) {
            float aspect = (float) previewable.getWidth() / previewable.getHeight();
            String ratio;
            if (aspect < 1) {
                ratio = "1:1";
            } else if (aspect > 16/9f) {
                ratio = "16:9";
            } else {
                ratio = String.format(Locale.ENGLISH, "H, %d:%d", previewable.getWidth(),
                        previewable.getHeight());
            }

            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) viewPopUpMedia.getLayoutParams();
            params.dimensionRatio = ratio;
        }
    }

    @Override
    protected void setAttachment(Message msg, List<File> previewables) {
        // The counter starts at "1/n" only when the adapter reports more than one item.
        viewPagerAdapter.setPreviewables(msg.getId(), previewables);
        this.previewableFiles = previewables;
        activateCloseLabelButton(true);
        int itemCount = viewPagerAdapter.getItemCount();
        if (itemCount > 1) {
            textImageMultiple.setText("1/" + itemCount);
        }
    }

    @Override
    protected void setWebPage(Message msg, WebPage webPage) {
        activateCloseLabelButton(true);
        this.webPage = webPage;
        viewPagerAdapter.setWebPage(msg.getId(), webPage);
    }

    /**
     * Shows the labelled close button when media is present and the plain close button otherwise,
     * never both.
     */
    private void activateCloseLabelButton(boolean activate) {
        Views.setVisibility(buttonPopupLabelClose, activate);
        Views.setVisibility(buttonPopupClose, !activate);
    }

    private Unit onMediaClicked() {
        onClickPopup();
        return Unit.INSTANCE;
    }

    /**
     * Each toggle sends a marketing click with no URL, swaps the icon and passes the new state to
     * the adapter.
     */
    private void onClickVolumeButton() {
        volumeOn = !volumeOn;
        if (item != null && item.getMarketing() != null) {
            MarketingAction.sendClickEvent(item.getMarketing(), null);
        }
        imageVolume.setImageResource(volumeOn
                ? R.drawable.ch_icon_volume_up_filled
                : R.drawable.ch_icon_volume_off_filled);
        viewPagerAdapter.changeVolume(volumeOn);
    }

    private void onPageChanged(int position) {
        // The counter is 1-based: position 2 of 5 files shows "3/5".
        Optional.ofNullable(previewableFiles)
                .map(List::size)
                .ifPresent(size -> updatePageCount(position, size));

        String publisher = Optional.ofNullable(webPage)
                .map(WebPage::getPublisher).orElse("");

        // The volume button shows when the current page is a video file (the size check avoids
        // indexing past the list) or when the web page's publisher is exactly "YouTube".
        Views.setVisibility(buttonVolume, (previewableFiles != null && previewableFiles.size() > position && previewableFiles.get(position).isVideo())
                || publisher.equals("YouTube"));
        viewPagerAdapter.changePosition(position);
    }

    private void updatePageCount(int position, Integer size) {
        int current = position + 1;
        textImageMultiple.setText(current + "/" + size);
    }
}
