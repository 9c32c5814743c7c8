/*
 * Keeps the episode detail row in step with two variables, detail and isConfirmationVideo, and
 * drives fifteen included child bindings: one rating parameter, seven text parameters and seven
 * button lists. Setters store the value, set a dirty bit and request a rebind. executeBindings
 * takes the bits, reads every detail field once and then sets the header texts, the open state,
 * each parameter's text and visibility, and the close layout. Every child is invalidated, given
 * the lifecycle owner and executed from here, so callers set variables on this binding alone.
 */
package jp.jalmebex.episode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.episode.BR;
import jp.jalmebex.episode.R;

/**
 * Binds the episode detail row. The header and the open button are always bound; the opened part
 * holds the description, the review score, the text parameters (included episode_detail_param)
 * and the people and genre lists (included episode_detail_button_viewholder), whose recyclers are
 * filled by EpisodeDetailViewHolder.
 */
public class EpisodeDetailViewholderBindingImpl extends EpisodeDetailViewholderBinding {

    /**
     * There are 23 slots, 0 to 22. Slot 22 is the barrier found by id; the others come from tags
     * and includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every include sits in the opened layout (slot 4), in slots 7 to 21 in layout order.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The three arrays run in parallel: the n-th name, slot and layout id describe the same
        // include. So episode_detail_rating_param lands in slot 7 and the last button list in slot
        // 21.
        sIncludes.setIncludes(4,
            new String[] {"episode_detail_rating_param", "episode_detail_param", "episode_detail_param", "episode_detail_param", "episode_detail_param", "episode_detail_param", "episode_detail_param", "episode_detail_param", "episode_detail_button_viewholder", "episode_detail_button_viewholder", "episode_detail_button_viewholder", "episode_detail_button_viewholder", "episode_detail_button_viewholder", "episode_detail_button_viewholder", "episode_detail_button_viewholder"},
            new int[] {7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21},
            new int[] {jp.jalmebex.episode.R.layout.episode_detail_rating_param,
                jp.jalmebex.episode.R.layout.episode_detail_param,
                jp.jalmebex.episode.R.layout.episode_detail_param,
                jp.jalmebex.episode.R.layout.episode_detail_param,
                jp.jalmebex.episode.R.layout.episode_detail_param,
                jp.jalmebex.episode.R.layout.episode_detail_param,
                jp.jalmebex.episode.R.layout.episode_detail_param,
                jp.jalmebex.episode.R.layout.episode_detail_param,
                jp.jalmebex.episode.R.layout.episode_detail_button_viewholder,
                jp.jalmebex.episode.R.layout.episode_detail_button_viewholder,
                jp.jalmebex.episode.R.layout.episode_detail_button_viewholder,
                jp.jalmebex.episode.R.layout.episode_detail_button_viewholder,
                jp.jalmebex.episode.R.layout.episode_detail_button_viewholder,
                jp.jalmebex.episode.R.layout.episode_detail_button_viewholder,
                jp.jalmebex.episode.R.layout.episode_detail_button_viewholder});
        // The barrier carries no expression and is found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.episode_layout_bottom_barrier, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The rating and text-parameter children in slots 7 to 14 are not passed to the superclass
     * constructor, so this class keeps them in its own fields.
     */
    @Nullable
    private final jp.jalmebex.episode.databinding.EpisodeDetailRatingParamBinding mboundView7;
    @Nullable
    private final jp.jalmebex.episode.databinding.EpisodeDetailParamBinding mboundView8;
    @Nullable
    private final jp.jalmebex.episode.databinding.EpisodeDetailParamBinding mboundView9;
    @Nullable
    private final jp.jalmebex.episode.databinding.EpisodeDetailParamBinding mboundView10;
    @Nullable
    private final jp.jalmebex.episode.databinding.EpisodeDetailParamBinding mboundView11;
    @Nullable
    private final jp.jalmebex.episode.databinding.EpisodeDetailParamBinding mboundView12;
    @Nullable
    private final jp.jalmebex.episode.databinding.EpisodeDetailParamBinding mboundView13;
    @Nullable
    private final jp.jalmebex.episode.databinding.EpisodeDetailParamBinding mboundView14;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills the 23 slots from the root view; the private constructor then unpacks
     * them.
     */
    public EpisodeDetailViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private EpisodeDetailViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the EpisodeDetailViewholderBinding constructor.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (jp.jalmebex.episode.databinding.EpisodeDetailButtonViewholderBinding) bindings[15]
            , (jp.jalmebex.episode.databinding.EpisodeDetailButtonViewholderBinding) bindings[18]
            , (jp.jalmebex.episode.databinding.EpisodeDetailButtonViewholderBinding) bindings[20]
            , (jp.jalmebex.episode.databinding.EpisodeDetailButtonViewholderBinding) bindings[21]
            , (jp.jalmebex.episode.databinding.EpisodeDetailButtonViewholderBinding) bindings[17]
            , (jp.jalmebex.episode.databinding.EpisodeDetailButtonViewholderBinding) bindings[19]
            , (jp.jalmebex.episode.databinding.EpisodeDetailButtonViewholderBinding) bindings[16]
            );
        // Clears the binding tags on the captured views now that they are held in fields.
        this.episodeCloseLayout.setTag(null);
        this.episodeCopyrightText.setTag(null);
        this.episodeDetailText.setTag(null);
        this.episodeHeaderText.setTag(null);
        this.episodeOpenButton.setTag(null);
        this.episodeOpenLayout.setTag(null);
        // Each button list is registered as a child so that it is rebound as part of this binding.
        setContainedBinding(this.includeCastsButton);
        setContainedBinding(this.includeDirectorsButton);
        setContainedBinding(this.includeGenresButton);
        setContainedBinding(this.includeOriginalAuthorsButton);
        setContainedBinding(this.includeProducersButton);
        setContainedBinding(this.includeStudiosButton);
        setContainedBinding(this.includeWritersButton);
        // Slot 0 is the root ConstraintLayout itself.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 7 is the rating include and slots 8 to 14 are the text parameters. Each one gets
        // its text and its label in executeBindings in this same order.
        this.mboundView7 = (jp.jalmebex.episode.databinding.EpisodeDetailRatingParamBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (jp.jalmebex.episode.databinding.EpisodeDetailParamBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (jp.jalmebex.episode.databinding.EpisodeDetailParamBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.mboundView10 = (jp.jalmebex.episode.databinding.EpisodeDetailParamBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (jp.jalmebex.episode.databinding.EpisodeDetailParamBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (jp.jalmebex.episode.databinding.EpisodeDetailParamBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (jp.jalmebex.episode.databinding.EpisodeDetailParamBinding) bindings[13];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (jp.jalmebex.episode.databinding.EpisodeDetailParamBinding) bindings[14];
        setContainedBinding(this.mboundView14);
        setRootTag(root);
        // Leaves only the full-refresh bit 0x4, so the first pass binds every view and sets every
        // label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag bits: 0x1 detail, 0x2 isConfirmationVideo, 0x4 full refresh.
                mDirtyFlags = 0x4L;
        }
        // Each of the fifteen children gets its own full refresh, so none keeps stale text after
        // invalidateAll.
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        includeCastsButton.invalidateAll();
        includeWritersButton.invalidateAll();
        includeProducersButton.invalidateAll();
        includeDirectorsButton.invalidateAll();
        includeStudiosButton.invalidateAll();
        includeGenresButton.invalidateAll();
        includeOriginalAuthorsButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while this binding or any of the fifteen children has unbound changes; the
            // checks stop at the first child that does.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (includeCastsButton.hasPendingBindings()) {
            return true;
        }
        if (includeWritersButton.hasPendingBindings()) {
            return true;
        }
        if (includeProducersButton.hasPendingBindings()) {
            return true;
        }
        if (includeDirectorsButton.hasPendingBindings()) {
            return true;
        }
        if (includeStudiosButton.hasPendingBindings()) {
            return true;
        }
        if (includeGenresButton.hasPendingBindings()) {
            return true;
        }
        if (includeOriginalAuthorsButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare. A value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.detail == variableId) {
            setDetail((jp.jalmebex.episode.EpisodeDetail) variable);
        }
        else if (BR.isConfirmationVideo == variableId) {
            setIsConfirmationVideo((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetail(@Nullable jp.jalmebex.episode.EpisodeDetail Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // Bit 0x1. Bits set by several calls before the next pass are all bound together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }
    public void setIsConfirmationVideo(@Nullable java.lang.Boolean IsConfirmationVideo) {
        this.mIsConfirmationVideo = IsConfirmationVideo;
        synchronized(this) {
            // Bit 0x2, which touches only the close layout in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isConfirmationVideo);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner goes to all fifteen children.
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        includeCastsButton.setLifecycleOwner(lifecycleOwner);
        includeWritersButton.setLifecycleOwner(lifecycleOwner);
        includeProducersButton.setLifecycleOwner(lifecycleOwner);
        includeDirectorsButton.setLifecycleOwner(lifecycleOwner);
        includeStudiosButton.setLifecycleOwner(lifecycleOwner);
        includeGenresButton.setLifecycleOwner(lifecycleOwner);
        includeOriginalAuthorsButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields, so a field change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter running meanwhile marks
            // a bit for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jalmebex.episode.EpisodeDetail detail = mDetail;
        java.lang.Boolean isConfirmationVideo = mIsConfirmationVideo;
        // These defaults stand when detail is null: null texts, a score of 0, the row closed and
        // the original-authors list hidden.
        java.lang.String detailHeaderText = null;
        java.lang.String detailDescription = null;
        java.lang.String detailCopyright = null;
        boolean detailIsOpen = false;
        float detailReviewScore = 0f;
        android.text.SpannableStringBuilder detailMusic = null;
        android.text.SpannableStringBuilder detailFirstBroadcastDate = null;
        android.text.SpannableStringBuilder detailReleaseDate = null;
        android.text.SpannableStringBuilder detailProductionYear = null;
        android.text.SpannableStringBuilder detailCountry = null;
        android.text.SpannableStringBuilder detailLanguage = null;
        android.text.SpannableStringBuilder detailProduction = null;
        boolean originalAuthorsVisible = false;
        boolean isConfirmationVideoNot = false;

        // 0x5 means detail (0x1) or a full refresh (0x4); a change to isConfirmationVideo alone
        // (0x2) skips this block. When detail is set, getOriginalAuthors must return non-null
        // because size is called on it. The list shows if it has entries or if original has text.
        if ((dirtyFlags & 0x5L) != 0) {
                // Null detail leaves every text null and the row closed.
                if (detail != null) {
                    // read detail.headerText
                    detailHeaderText = detail.getHeaderText();
                    // read detail.description
                    detailDescription = detail.getDescription();
                    // read detail.copyright
                    detailCopyright = detail.getCopyright();
                    // read detail.isOpen
                    detailIsOpen = detail.isOpen();
                    // read detail.reviewScore
                    detailReviewScore = detail.getReviewScore();
                    // read detail.music
                    detailMusic = detail.getMusic();
                    // read detail.firstBroadcastDate
                    detailFirstBroadcastDate = detail.getFirstBroadcastDate();
                    // read detail.releaseDate
                    detailReleaseDate = detail.getReleaseDate();
                    // read detail.productionYear
                    detailProductionYear = detail.getProductionYear();
                    // read detail.country
                    detailCountry = detail.getCountry();
                    // read detail.language
                    detailLanguage = detail.getLanguage();
                    // read detail.production
                    detailProduction = detail.getProduction();
                    // read detail.originalAuthors.size() > 0 || detail.original.length() > 0
                    originalAuthorsVisible = detail.getOriginalAuthors().size() > 0
                            || (detail.getOriginal() != null && detail.getOriginal().length() > 0);
                }
        }
        // 0x6 means isConfirmationVideo or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {
                // read !safeUnbox(isConfirmationVideo): a confirmation video has no detail to open.
                isConfirmationVideoNot = !androidx.databinding.ViewDataBinding.safeUnbox(isConfirmationVideo);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeHeaderText, detailHeaderText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeDetailText, detailDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeCopyrightText, detailCopyright);
            // The open button icon and the opened layout both follow isOpen, so a closed row hides
            // the rating, the parameters and the button lists together.
            jp.jalmebex.android.BindingAdaptersKt.setOpenDetailIcon(this.episodeOpenButton, detailIsOpen);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.episodeOpenLayout, detailIsOpen);
            // The rating child receives the float score; with a null detail that score is 0f.
            this.mboundView7.setRating(detailReviewScore);
            this.mboundView8.setText(detailMusic);
            // Each parameter row shows only when its text is non-null and non-empty. For example,
            // a music text of length 0 hides that row, while a one-character text shows it. The
            // same test repeats for slots 9 to 14.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundView8.getRoot(), detailMusic != null && detailMusic.length() > 0);
            this.mboundView9.setText(detailFirstBroadcastDate);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundView9.getRoot(), detailFirstBroadcastDate != null && detailFirstBroadcastDate.length() > 0);
            this.mboundView10.setText(detailReleaseDate);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundView10.getRoot(), detailReleaseDate != null && detailReleaseDate.length() > 0);
            this.mboundView11.setText(detailProductionYear);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundView11.getRoot(), detailProductionYear != null && detailProductionYear.length() > 0);
            this.mboundView12.setText(detailCountry);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundView12.getRoot(), detailCountry != null && detailCountry.length() > 0);
            this.mboundView13.setText(detailLanguage);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundView13.getRoot(), detailLanguage != null && detailLanguage.length() > 0);
            this.mboundView14.setText(detailProduction);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundView14.getRoot(), detailProduction != null && detailProduction.length() > 0);
            // Only the original-authors list gets a visibility here; the other six button lists
            // are left as the layout sets them.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.includeOriginalAuthorsButton.getRoot(), originalAuthorsVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The close layout is hidden for a confirmation video. A null isConfirmationVideo
            // unboxes to false, so it shows.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.episodeCloseLayout, isConfirmationVideoNot);
        }
        // The labels are constants, so only a full refresh sets them.
        if ((dirtyFlags & 0x4L) != 0) {
            // Each text parameter gets its label in the same slot order as its text above, so
            // mboundView8 carries both the music text and its label.
            this.mboundView8.setLabel("音楽");
            this.mboundView9.setLabel("初回放送日");
            this.mboundView10.setLabel("公開日");
            this.mboundView11.setLabel("製作年");
            this.mboundView12.setLabel("製作国");
            this.mboundView13.setLabel("言語");
            this.mboundView14.setLabel("製作");
            // The seven button lists receive only a label from this binding; nothing in this class
            // fills their lists.
            this.includeCastsButton.setLabel("出演");
            this.includeWritersButton.setLabel("脚本");
            this.includeProducersButton.setLabel("プロデューサー");
            this.includeDirectorsButton.setLabel("監督");
            this.includeStudiosButton.setLabel("制作");
            this.includeGenresButton.setLabel("ジャンル");
            this.includeOriginalAuthorsButton.setLabel("原作");
        }
        // The children run after their variables were set above, so their views update in this
        // same pass.
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(includeCastsButton);
        executeBindingsOn(includeWritersButton);
        executeBindingsOn(includeProducersButton);
        executeBindingsOn(includeDirectorsButton);
        executeBindingsOn(includeStudiosButton);
        executeBindingsOn(includeGenresButton);
        executeBindingsOn(includeOriginalAuthorsButton);
    }
}
