/*
 * Shows one incoming chat message as a popup and provides the parts shared by its bubble and
 * full-screen variants, which supply the layout id, the text line limits and the media hooks.
 * `init` inflates the layout and caches child views. `show` resets the previous state, stores the
 * message in `item`, binds the sender profile and content, may sound an alarm, and then makes the
 * popup visible. `bindContent` picks either the web page or the sorted previewable files as media
 * and adds one button per link. A root click or a link click runs its action and then hides the
 * popup through `resetView`.
 */
package com.dordavel.channel.plugin.android.view.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.action.MarketingAction;
import com.dordavel.channel.plugin.android.action.UserAction;
import com.dordavel.channel.plugin.android.enumerate.ButtonColor;
import com.dordavel.channel.plugin.android.enumerate.LinkType;
import com.dordavel.channel.plugin.android.global.PrefSupervisor;
import com.dordavel.channel.plugin.android.model.entity.Previewable;
import com.dordavel.channel.plugin.android.model.rest.Button;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.WebPage;
import com.dordavel.channel.plugin.android.selector.ProfileSelector;
import com.dordavel.channel.plugin.android.store.PopupStore;
import com.dordavel.channel.plugin.android.util.AlarmCenter;
import com.dordavel.channel.plugin.android.util.CompareUtils;
import com.dordavel.channel.plugin.android.util.Executor;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.TimeUtils;
import com.dordavel.channel.plugin.android.util.UriUtils;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView;
import com.dordavel.channel.plugin.android.view.listener.OnPopupClickListener;
import com.dordavel.channel.plugin.android.view.textview.FileRowTextView;
import com.dordavel.com.annimon.stream.Stream;

import io.channel.plugin.android.model.entity.ProfileEntity;

import java.util.Comparator;
import java.util.List;

public abstract class BasePopupView extends LinearLayout {
    /**
     * Kept for the preference check, the alarm and opening links; `onClickLinkButton` skips
     * opening when it is null.
     */
    protected Context context;

    /**
     * Message currently on screen, or null after `resetView`; read by the click handlers and by
     * subclass line-limit logic.
     */
    @Nullable
    protected Message item;
    @Nullable
    protected OnPopupClickListener onPopupClickListener;

    protected View root;
    protected View itemRoot;
    protected AvatarLayout avatarPopup;
    protected TextView textPopupName;
    protected TextView textPopupTime;
    protected TextMessageView viewPopupMessage;

    protected View layoutContent;
    protected View layoutProfile;

    protected FileRowTextView viewFileRow;
    protected View viewPopUpMedia;
    protected View imagePopUpImageMultiple;
    protected View buttonPopupClose;
    protected LinearLayout layoutLinkButton;

    /**
     * Two images, or two videos, compare as equal. Otherwise any video sorts before a non-video,
     * and the rest are ordered by id. For example, an image and a video give video first, while an
     * image and a plain file are ordered by their ids.
     */
    protected Comparator<File> fileComparator = (l, r) -> {
        if ((l.isImage() && r.isImage()) || (l.isVideo() && r.isVideo())) {
            return 0;
        }
        if (l.isVideo()) {
            return -1;
        }
        if (r.isVideo()) {
            return 1;
        }
        return CompareUtils.compare(l.getId(), r.getId());
    };

    protected abstract int getLayoutId();

    protected abstract int getDefaultTextMaxLine();

    protected abstract int getAttachmentTextMaxLine();

    /**
     * Every constructor runs `init`, which also runs subclass `init` overrides before the
     * subclass's own field initializers.
     */
    public BasePopupView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BasePopupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BasePopupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Initializer
    protected void init(Context context) {
        this.context = context;

        // With attachToRoot true, `inflate` returns this view itself, so hiding `root` hides the
        // whole popup until `show`.
        root = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        root.setVisibility(View.GONE);

        itemRoot = root.findViewById(R.id.ch_rootPopUp);
        itemRoot.setOnClickListener(this::onRootClicked);

        avatarPopup = root.findViewById(R.id.ch_avatarPopUp);
        textPopupName = root.findViewById(R.id.ch_textPopUpName);
        textPopupTime = root.findViewById(R.id.ch_textPopUpTime);
        viewPopupMessage = root.findViewById(R.id.ch_viewPopUpMessage);

        layoutContent = root.findViewById(R.id.ch_layoutPopupContentLayout);
        layoutProfile = root.findViewById(R.id.ch_layoutPopupProfileContentLayout);
        viewFileRow = root.findViewById(R.id.ch_textPopUpFileName);
        viewPopUpMedia = root.findViewById(R.id.ch_viewPopUpMedia);
        imagePopUpImageMultiple = root.findViewById(R.id.ch_imagePopUpImageMultiple);
        buttonPopupClose = root.findViewById(R.id.ch_buttonPopUpClose);
        // Clears the stored popup message and reports the close; the view itself is not reset
        // here.
        buttonPopupClose.setOnClickListener(v -> {
            PopupStore.get().popupMessage.set(null);
            UserAction.closePopUp();
        });

        layoutLinkButton = root.findViewById(R.id.ch_layoutPopUpLinkButtons);
    }

    private void onRootClicked(View v) {
        onClickPopup();
    }

    /**
     * The listener gets the chat id only when the message, its chat id and the listener are all
     * present; the popup hides in every case.
     */
    protected void onClickPopup() {
        if (item != null && item.getChatId() != null && onPopupClickListener != null) {
            onPopupClickListener.onPopupClick(item.getChatId());
        }
        hide();
    }

    private void hide() {
        resetView();
    }

    /**
     * Clearing the text and removing the link buttons keeps the next `show` from keeping or
     * appending to the previous message's content.
     */
    public void resetView() {
        item = null;
        root.setVisibility(View.GONE);
        if (viewPopupMessage != null) {
            viewPopupMessage.setText("");
        }
        if (layoutLinkButton != null) {
            layoutLinkButton.removeAllViews();
        }
    }

    public void setPopupClickListener(OnPopupClickListener onPopupClickListener) {
        this.onPopupClickListener = onPopupClickListener;
    }

    /**
     * `item` is set before `bindContent` because subclass line limits read it during binding.
     */
    public void show(final Message msg) {
        resetView();
        item = msg;
        bindProfileData(msg.getPersonType(), msg.getPersonId());
        bindContent(msg);
        if (PrefSupervisor.isEnabledPopupAlarm(context)) {
            AlarmCenter.alarm(context);
        }

        root.setVisibility(View.VISIBLE);
    }

    /**
     * The avatar is set even for a null profile, and the name then falls back to the unknown
     * label.
     */
    protected void bindProfileData(String personType, String personId) {
        ProfileEntity profile = ProfileSelector.getProfile(personType, personId);
        avatarPopup.setVisibility(View.VISIBLE);
        avatarPopup.set(profile);
        textPopupName.setText(profile != null ? profile.getName() : ResUtils.getUnknown());
    }

    /**
     * Hides every optional section first, so only what this message has is shown again below.
     */
    protected void bindContent(Message msg) {
        viewFileRow.setVisibility(View.GONE);
        viewPopupMessage.setVisibility(View.GONE);
        viewPopUpMedia.setVisibility(View.GONE);
        imagePopUpImageMultiple.setVisibility(View.GONE);
        layoutLinkButton.setVisibility(View.GONE);

        textPopupTime.setText(TimeUtils.getTime(msg.getCreatedAt()));
        if (msg.getBlocks() != null && !msg.getBlocks().isEmpty()) {
            viewPopupMessage.setVisibility(View.VISIBLE);
            // Uses the shorter attachment limit when a previewable file or a web page will also
            // take space.
            viewPopupMessage.setMaxLines(
                    msg.containsPreviewableFile() || msg.getWebPage() != null
                            ? getAttachmentTextMaxLine() : getDefaultTextMaxLine()
            );
            viewPopupMessage.setBlocks(msg.getBlocks());
        }
        // A null file list gives an empty list; sorting puts a video, if any, at index 0, which
        // later sets the media size and the first attachment.
        List<File> previewables = Stream.ofNullable(msg.getFiles())
                .filter(File::isPreviewable)
                .sorted(fileComparator)
                .toList();

        // A web page takes precedence, so files are not shown as media when both exist.
        if (msg.getWebPage() != null) {
            bindWebPage(msg, msg.getWebPage());
        } else if (!previewables.isEmpty()) {
            bindPreviewableMedia(msg, previewables);
        }

        List<Button> links = msg.getButtons();
        if (links != null && links.size() > 0) {
            Stream.of(links).forEach(this::addLinkButton);
            layoutLinkButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the first file sizes the media area; the multiple-items marker appears when there are
     * two or more.
     */
    private void bindPreviewableMedia(Message msg, List<File> previewables) {
        setMediaSize(previewables.get(0));
        if (previewables.size() > 1) {
            imagePopUpImageMultiple.setVisibility(View.VISIBLE);
        }
        viewPopUpMedia.setVisibility(View.VISIBLE);
        setAttachment(msg, previewables);
    }

    private void bindWebPage(Message msg, WebPage webPage) {
        // A web page without a preview URL shows no media at all.
        if (webPage.getPreviewUrl() != null) {
            setMediaSize(webPage);
            viewPopUpMedia.setVisibility(View.VISIBLE);
            setWebPage(msg, webPage);
        }
    }

    protected abstract void setMediaSize(Previewable previewable);

    private void addLinkButton(Button link) {
        PopupLinkButtonView linkButton = new PopupLinkButtonView(getContext());
        linkButton.setText(link.getTitle());
        if (link.getColorVariant() != null) {
            linkButton.setPopupButtonColor(ButtonColor.fromString(link.getColorVariant()));
        }
        linkButton.setOnClickListener(v -> onLinkButtonClicked(link, v));

        // Buttons share the row equally through weight 1; if adding with these params throws, the
        // button is added with default params instead.
        try {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            layoutLinkButton.addView(linkButton, params);
        } catch (Exception e) {
            layoutLinkButton.addView(linkButton);
        }
    }

    private void onLinkButtonClicked(Button link, View v) {
        onClickLinkButton(link.getUrl());
    }

    /**
     * The two substrings drop a 7-character and a 4-character prefix, the lengths of "mailto:" and
     * "tel:". The marketing click is sent only after an open attempt, while closing and hiding
     * happen even when `context` is null.
     */
    private void onClickLinkButton(String url) {
        if (context != null) {
            if (UriUtils.isMailToUri(url)) {
                Executor.openEmail(context, url.substring(7));
            } else if (UriUtils.isTelUri(url)) {
                Executor.openCall(context, url.substring(4));
            } else {
                Executor.executeLinkAction(context, url, LinkType.URL);
            }

            if (item != null && item.getMarketing() != null) {
                MarketingAction.sendClickEvent(item.getMarketing(), url);
            }
        }
        UserAction.closePopUp();
        hide();
    }

    protected abstract void setAttachment(Message msg, List<File> previewables);
    protected abstract void setWebPage(Message msg, WebPage webPage);
}
