package jp.jalmebex.program.databinding;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jalmebex.android.BindingAdaptersKt;
import jp.jalmebex.program.BR;
import jp.jalmebex.program.R;

/**
 * Holds the latest ProgramDetail in mDetail, which is declared in the base class and assigned by
 * setDetail, and keeps the base-class view fields in step with it. Each change goes through the
 * dirty mask and a rebind request rather than touching views directly, so several changes made
 * before the next pass are applied together in one executeBindings call.
 */
public class ProgramDetailViewholderBindingImpl extends ProgramDetailViewholderBinding {

    /**
     * Describes how the 24 view slots are filled from included layouts. All 15 includes sit under
     * the view in slot 1 and take slots 8 through 22: the button layout at 8–11 and 18–20, the
     * plain parameter layout at 12–17 and 22, and the rating layout at 21. The three arrays passed
     * to setIncludes must stay parallel, because entry n of each one describes the same include.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the bottom barrier's id to slot 23, the last of the 24 slots. The barrier takes no
     * binding expression and is only handed to the base constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"program_detail_button_viewholder", "program_detail_button_viewholder", "program_detail_button_viewholder", "program_detail_button_viewholder", "program_detail_param", "program_detail_param", "program_detail_param", "program_detail_param", "program_detail_param", "program_detail_param", "program_detail_button_viewholder", "program_detail_button_viewholder", "program_detail_button_viewholder", "program_detail_rating_param", "program_detail_param"},
            new int[] {8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22},
            new int[] {R.layout.program_detail_button_viewholder, R.layout.program_detail_button_viewholder, R.layout.program_detail_button_viewholder, R.layout.program_detail_button_viewholder, R.layout.program_detail_param, R.layout.program_detail_param, R.layout.program_detail_param, R.layout.program_detail_param, R.layout.program_detail_param, R.layout.program_detail_param, R.layout.program_detail_button_viewholder, R.layout.program_detail_button_viewholder, R.layout.program_detail_button_viewholder, R.layout.program_detail_rating_param, R.layout.program_detail_param});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.program_layout_bottom_barrier, 23);
    }
    /**
     * Root ConstraintLayout from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Parameter row from slot 12, showing music. The following fields mboundView11 to mboundView15
     * come from slots 13–17 and show first broadcast date, release date, production year, country
     * and language. mboundView17 comes from slot 22 and shows production.
     */
    @NonNull
    private final jp.jalmebex.program.databinding.ProgramDetailParamBinding mboundView1;
    @NonNull
    private final jp.jalmebex.program.databinding.ProgramDetailParamBinding mboundView11;
    @NonNull
    private final jp.jalmebex.program.databinding.ProgramDetailParamBinding mboundView12;
    @NonNull
    private final jp.jalmebex.program.databinding.ProgramDetailParamBinding mboundView13;
    @NonNull
    private final jp.jalmebex.program.databinding.ProgramDetailParamBinding mboundView14;
    @NonNull
    private final jp.jalmebex.program.databinding.ProgramDetailParamBinding mboundView15;
    /**
     * Rating row from slot 21, fed the review score. It gets neither a label nor a visibility call
     * in this class.
     */
    @NonNull
    private final jp.jalmebex.program.databinding.ProgramDetailRatingParamBinding mboundView16;
    @NonNull
    private final jp.jalmebex.program.databinding.ProgramDetailParamBinding mboundView17;
    /**
     * Text view from slot 3 that shows the remarks.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings walks the inflated root and fills a 24-slot array using sIncludes and
     * sViewsWithIds, then hands that array to the private constructor.
     */
    public ProgramDetailViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Each base-class field receives the view or include from its slot. The 7 is the number of
     * locally observed fields and matches the local ids 0 to 6 handled in onFieldChange.
     */
    private ProgramDetailViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (jp.jalmebex.program.databinding.ProgramDetailButtonViewholderBinding) bindings[8]
            , (jp.jalmebex.program.databinding.ProgramDetailButtonViewholderBinding) bindings[11]
            , (jp.jalmebex.program.databinding.ProgramDetailButtonViewholderBinding) bindings[19]
            , (jp.jalmebex.program.databinding.ProgramDetailButtonViewholderBinding) bindings[20]
            , (jp.jalmebex.program.databinding.ProgramDetailButtonViewholderBinding) bindings[10]
            , (jp.jalmebex.program.databinding.ProgramDetailButtonViewholderBinding) bindings[18]
            , (jp.jalmebex.program.databinding.ProgramDetailButtonViewholderBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Links each button include to this binding as its container, so its pending work is
        // carried out from this binding's executeBindings.
        setContainedBinding(this.includeCastsButton);
        setContainedBinding(this.includeDirectorsButton);
        setContainedBinding(this.includeGenresButton);
        setContainedBinding(this.includeOriginalAuthorsButton);
        setContainedBinding(this.includeProducersButton);
        setContainedBinding(this.includeStudiosButton);
        setContainedBinding(this.includeWritersButton);
        // The root and every bound view have their tag cleared after mapping, so no view is left
        // holding the tag that mapping used to find it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The parameter includes come from slots 12–17 and 22 and the rating include from slot 21.
        // Each is registered as contained right after it is assigned, the same way as the button
        // includes.
        this.mboundView1 = (jp.jalmebex.program.databinding.ProgramDetailParamBinding) bindings[12];
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (jp.jalmebex.program.databinding.ProgramDetailParamBinding) bindings[13];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (jp.jalmebex.program.databinding.ProgramDetailParamBinding) bindings[14];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (jp.jalmebex.program.databinding.ProgramDetailParamBinding) bindings[15];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (jp.jalmebex.program.databinding.ProgramDetailParamBinding) bindings[16];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (jp.jalmebex.program.databinding.ProgramDetailParamBinding) bindings[17];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (jp.jalmebex.program.databinding.ProgramDetailRatingParamBinding) bindings[21];
        setContainedBinding(this.mboundView16);
        this.mboundView17 = (jp.jalmebex.program.databinding.ProgramDetailParamBinding) bindings[22];
        setContainedBinding(this.mboundView17);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // The base-class views get the same tag clearing as the root and remarks view.
        this.programCloseLayout.setTag(null);
        this.programCopyrightText.setTag(null);
        this.programDetailText.setTag(null);
        this.programHeaderText.setTag(null);
        this.programOpenButton.setTag(null);
        this.programOpenLayout.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x100, so the first pass runs both the detail
        // block and the label block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        includeCastsButton.invalidateAll();
        includeWritersButton.invalidateAll();
        includeProducersButton.invalidateAll();
        includeDirectorsButton.invalidateAll();
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        includeStudiosButton.invalidateAll();
        includeGenresButton.invalidateAll();
        includeOriginalAuthorsButton.invalidateAll();
        mboundView16.invalidateAll();
        mboundView17.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        if (mboundView1.hasPendingBindings()) {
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
        if (mboundView15.hasPendingBindings()) {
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
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (jp.jalmebex.program.BR.detail == variableId) {
            setDetail((jp.jalmebex.program.ProgramDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable jp.jalmebex.program.ProgramDetail Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // 0x80 is the detail bit. With only it set, 0x80 & 0x180 is non-zero but 0x80 & 0x100
            // is zero, so values are refreshed and labels are not.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(jp.jalmebex.program.BR.detail);
        // Schedules a pass instead of binding now, so several setDetail calls before the next
        // frame share one executeBindings.
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeCastsButton.setLifecycleOwner(lifecycleOwner);
        includeWritersButton.setLifecycleOwner(lifecycleOwner);
        includeProducersButton.setLifecycleOwner(lifecycleOwner);
        includeDirectorsButton.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        includeStudiosButton.setLifecycleOwner(lifecycleOwner);
        includeGenresButton.setLifecycleOwner(lifecycleOwner);
        includeOriginalAuthorsButton.setLifecycleOwner(lifecycleOwner);
        mboundView16.setLifecycleOwner(lifecycleOwner);
        mboundView17.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeWritersButton((jp.jalmebex.program.databinding.ProgramDetailButtonViewholderBinding) object, fieldId);
            case 1 :
                return onChangeIncludeProducersButton((jp.jalmebex.program.databinding.ProgramDetailButtonViewholderBinding) object, fieldId);
            case 2 :
                return onChangeIncludeStudiosButton((jp.jalmebex.program.databinding.ProgramDetailButtonViewholderBinding) object, fieldId);
            case 3 :
                return onChangeIncludeOriginalAuthorsButton((jp.jalmebex.program.databinding.ProgramDetailButtonViewholderBinding) object, fieldId);
            case 4 :
                return onChangeIncludeCastsButton((jp.jalmebex.program.databinding.ProgramDetailButtonViewholderBinding) object, fieldId);
            case 5 :
                return onChangeIncludeGenresButton((jp.jalmebex.program.databinding.ProgramDetailButtonViewholderBinding) object, fieldId);
            case 6 :
                return onChangeIncludeDirectorsButton((jp.jalmebex.program.databinding.ProgramDetailButtonViewholderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, a change of the whole child object. A change to a single property id
     * returns false and sets no bit. The other six handlers follow the same pattern with their own
     * bits.
     */
    private boolean onChangeIncludeWritersButton(jp.jalmebex.program.databinding.ProgramDetailButtonViewholderBinding IncludeWritersButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeProducersButton(jp.jalmebex.program.databinding.ProgramDetailButtonViewholderBinding IncludeProducersButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeStudiosButton(jp.jalmebex.program.databinding.ProgramDetailButtonViewholderBinding IncludeStudiosButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeOriginalAuthorsButton(jp.jalmebex.program.databinding.ProgramDetailButtonViewholderBinding IncludeOriginalAuthorsButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeCastsButton(jp.jalmebex.program.databinding.ProgramDetailButtonViewholderBinding IncludeCastsButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeGenresButton(jp.jalmebex.program.databinding.ProgramDetailButtonViewholderBinding IncludeGenresButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeDirectorsButton(jp.jalmebex.program.databinding.ProgramDetailButtonViewholderBinding IncludeDirectorsButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a setDetail that arrives during this
        // pass sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mDetail is read once into a local, so the whole pass uses one consistent object even if
        // setDetail runs meanwhile.
        jp.jalmebex.program.ProgramDetail detail = mDetail;
        SpannableStringBuilder detailReleaseDate = null;
        java.lang.String detailDescription = null;
        // These defaults are what the views receive when detail is null: score 0, empty lists and
        // texts counted as length 0, and open false.
        float detailReviewScore = 0.0F;
        java.lang.String programOpenButtonText = null;
        SpannableStringBuilder detailCountry = null;
        SpannableStringBuilder detailMusic = null;
        boolean detailOpen = false;
        java.lang.String detailRemarks = null;
        SpannableStringBuilder detailLanguage = null;
        SpannableStringBuilder detailFirstBroadcastDate = null;
        SpannableStringBuilder detailProduction = null;
        java.lang.String detailHeaderText = null;
        java.lang.String detailCopyright = null;
        SpannableStringBuilder detailProductionYear = null;
        boolean detailReleaseDateLengthGt0 = false;
        boolean detailProducersSizeGt0 = false;
        boolean detailCountryLengthGt0 = false;
        boolean detailDirectorsSizeGt0 = false;
        boolean detailMusicLengthGt0 = false;
        boolean detailOriginalAuthorsSizeGt0 = false;
        boolean detailOpenInverse = false;
        boolean detailRemarksNotEmpty = false;
        boolean detailLanguageLengthGt0 = false;
        boolean detailFirstBroadcastDateLengthGt0 = false;
        boolean detailProductionLengthGt0 = false;
        boolean detailWritersSizeGt0 = false;
        boolean detailCastsSizeGt0 = false;
        boolean detailStudiosSizeGt0 = false;
        boolean detailProductionYearLengthGt0 = false;
        boolean detailGenresSizeGt0 = false;
        boolean detailOriginalLengthGt0 = false;
        boolean originalAuthorsVisible = false;

        // 0x180 is the detail bit together with the full-refresh bit. Either one causes every
        // property to be re-read and every row to be re-bound.
        if ((dirtyFlags & 0x180L) != 0) {
            java.util.List<jp.jalmebex.program.ProgramDetail.ClickableItem> detailProducers = null;
            java.util.List<jp.jalmebex.program.ProgramDetail.ClickableItem> detailDirectors = null;
            java.util.List<jp.jalmebex.program.ProgramDetail.ClickableItem> detailOriginalAuthors = null;
            java.util.List<jp.jalmebex.program.ProgramDetail.ClickableItem> detailWriters = null;
            java.util.List<jp.jalmebex.program.ProgramDetail.ClickableItem> detailCasts = null;
            java.util.List<jp.jalmebex.program.ProgramDetail.ClickableItem> detailStudios = null;
            java.util.List<jp.jalmebex.program.ProgramDetail.ClickableItem> detailGenres = null;

            // With a null detail every read is skipped and the defaults above stay in place.
            if (detail != null) {
                // read detail.releaseDate
                detailReleaseDate = detail.getReleaseDate();
                // read detail.producers
                detailProducers = detail.getProducers();
                // read detail.description
                detailDescription = detail.getDescription();
                // read detail.country
                detailCountry = detail.getCountry();
                // read detail.reviewScore
                detailReviewScore = detail.getReviewScore();
                // read detail.directors
                detailDirectors = detail.getDirectors();
                // read detail.music
                detailMusic = detail.getMusic();
                // read detail.originalAuthors
                detailOriginalAuthors = detail.getOriginalAuthors();
                // read detail.isOpen()
                detailOpen = detail.isOpen();
                // read detail.remarks
                detailRemarks = detail.getRemarks();
                // read detail.language
                detailLanguage = detail.getLanguage();
                // read detail.firstBroadcastDate
                detailFirstBroadcastDate = detail.getFirstBroadcastDate();
                // read detail.production
                detailProduction = detail.getProduction();
                // read detail.writers
                detailWriters = detail.getWriters();
                // read detail.headerText
                detailHeaderText = detail.getHeaderText();
                // read detail.casts
                detailCasts = detail.getCasts();
                // read detail.copyright
                detailCopyright = detail.getCopyright();
                // read detail.studios
                detailStudios = detail.getStudios();
                // read detail.productionYear
                detailProductionYear = detail.getProductionYear();
                // read detail.genres
                detailGenres = detail.getGenres();
            }
            // Records which branch of the open state was taken. The open state itself chooses the
            // button text, the button icon and which of the two layouts is shown.
            if (detailOpen) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }

            // read detail.releaseDate.length()
            int detailReleaseDateLength = detailReleaseDate != null ? detailReleaseDate.length() : 0;
            // read detail.producers.size()
            int detailProducersSize = detailProducers != null ? detailProducers.size() : 0;
            // read detail.country.length()
            int detailCountryLength = detailCountry != null ? detailCountry.length() : 0;
            // read detail.directors.size()
            int detailDirectorsSize = detailDirectors != null ? detailDirectors.size() : 0;
            // read detail.music.length()
            int detailMusicLength = detailMusic != null ? detailMusic.length() : 0;
            // read detail.originalAuthors.size()
            int detailOriginalAuthorsSize = detailOriginalAuthors != null ? detailOriginalAuthors.size() : 0;
            // read !detail.open
            detailOpenInverse = !detailOpen;
            // read detail.open ? close_description : open_description
            programOpenButtonText = programOpenButton.getResources().getString(detailOpen ? R.string.close_description : R.string.open_description);
            // read detail.remarks.empty
            boolean detailRemarksIsEmpty = detailRemarks != null ? detailRemarks.isEmpty() : false;
            // read detail.language.length()
            int detailLanguageLength = detailLanguage != null ? detailLanguage.length() : 0;
            // read detail.firstBroadcastDate.length()
            int detailFirstBroadcastDateLength = detailFirstBroadcastDate != null ? detailFirstBroadcastDate.length() : 0;
            // read detail.production.length()
            int detailProductionLength = detailProduction != null ? detailProduction.length() : 0;
            // read detail.writers.size()
            int detailWritersSize = detailWriters != null ? detailWriters.size() : 0;
            // read detail.casts.size()
            int detailCastsSize = detailCasts != null ? detailCasts.size() : 0;
            // read detail.studios.size()
            int detailStudiosSize = detailStudios != null ? detailStudios.size() : 0;
            // read detail.productionYear.length()
            int detailProductionYearLength = detailProductionYear != null ? detailProductionYear.length() : 0;
            // read detail.genres.size()
            int detailGenresSize = detailGenres != null ? detailGenres.size() : 0;

            // Each row's visibility flag is its length or size being above zero, and a null value
            // counts as 0. For example, a country of "" gives length 0 and hides its row, while a
            // casts list of three items gives 3 > 0 and shows the casts button.
            detailReleaseDateLengthGt0 = (detailReleaseDateLength) > (0);
            detailProducersSizeGt0 = (detailProducersSize) > (0);
            detailCountryLengthGt0 = (detailCountryLength) > (0);
            detailDirectorsSizeGt0 = (detailDirectorsSize) > (0);
            detailMusicLengthGt0 = (detailMusicLength) > (0);
            detailOriginalAuthorsSizeGt0 = (detailOriginalAuthorsSize) > (0);
            // Only a non-null, empty remarks string hides the remarks view. A null remarks string
            // gives isEmpty false, so the remarks flag becomes true.
            detailRemarksNotEmpty = !detailRemarksIsEmpty;
            detailLanguageLengthGt0 = (detailLanguageLength) > (0);
            detailFirstBroadcastDateLengthGt0 = (detailFirstBroadcastDateLength) > (0);
            detailProductionLengthGt0 = (detailProductionLength) > (0);
            detailWritersSizeGt0 = (detailWritersSize) > (0);
            detailCastsSizeGt0 = (detailCastsSize) > (0);
            detailStudiosSizeGt0 = (detailStudiosSize) > (0);
            detailProductionYearLengthGt0 = (detailProductionYearLength) > (0);
            detailGenresSizeGt0 = (detailGenresSize) > (0);

            // without original authors the original title decides the button's visibility
            if (detailOriginalAuthorsSizeGt0) {
                    // 0x400 is set when original authors exist and 0x200 when they don't. Only
                    // 0x200 is tested below, where it triggers reading the original title.
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }

        // Reached only when the author list is empty or null. For example, no authors with an
        // original of "X" gives length 1 > 0, so the original-authors button stays visible. With
        // two authors this block is skipped and the original is never read.
        if ((dirtyFlags & 0x200L) != 0) {
            java.lang.String detailOriginal = null;
            if (detail != null) {
                // read detail.original
                detailOriginal = detail.getOriginal();
            }
            // read detail.original.length() > 0
            detailOriginalLengthGt0 = (detailOriginal != null ? detailOriginal.length() : 0) > 0;
        }

        if ((dirtyFlags & 0x180L) != 0) {
            // The original-authors button shows if there is at least one author and otherwise
            // falls back to whether the original title is non-empty.
            originalAuthorsVisible = detailOriginalAuthorsSizeGt0 ? true : detailOriginalLengthGt0;

            // Each button include is shown or hidden through the shared isVisible adapter, applied
            // to the root view of that include.
            BindingAdaptersKt.isVisible(this.includeCastsButton.getRoot(), detailCastsSizeGt0);
            BindingAdaptersKt.isVisible(this.includeDirectorsButton.getRoot(), detailDirectorsSizeGt0);
            BindingAdaptersKt.isVisible(this.includeGenresButton.getRoot(), detailGenresSizeGt0);
            BindingAdaptersKt.isVisible(this.includeOriginalAuthorsButton.getRoot(), originalAuthorsVisible);
            BindingAdaptersKt.isVisible(this.includeProducersButton.getRoot(), detailProducersSizeGt0);
            BindingAdaptersKt.isVisible(this.includeStudiosButton.getRoot(), detailStudiosSizeGt0);
            BindingAdaptersKt.isVisible(this.includeWritersButton.getRoot(), detailWritersSizeGt0);
            // Each parameter row gets its visibility and its text together, so a row hidden for an
            // empty value still receives that value.
            BindingAdaptersKt.isVisible(this.mboundView1.getRoot(), detailMusicLengthGt0);
            this.mboundView1.setText(detailMusic);
            BindingAdaptersKt.isVisible(this.mboundView11.getRoot(), detailFirstBroadcastDateLengthGt0);
            this.mboundView11.setText(detailFirstBroadcastDate);
            BindingAdaptersKt.isVisible(this.mboundView12.getRoot(), detailReleaseDateLengthGt0);
            this.mboundView12.setText(detailReleaseDate);
            BindingAdaptersKt.isVisible(this.mboundView13.getRoot(), detailProductionYearLengthGt0);
            this.mboundView13.setText(detailProductionYear);
            BindingAdaptersKt.isVisible(this.mboundView14.getRoot(), detailCountryLengthGt0);
            this.mboundView14.setText(detailCountry);
            BindingAdaptersKt.isVisible(this.mboundView15.getRoot(), detailLanguageLengthGt0);
            this.mboundView15.setText(detailLanguage);
            // The rating row receives only the score, 0.0 when detail is null. Its visibility is
            // left as the layout defines it.
            this.mboundView16.setRating(detailReviewScore);
            BindingAdaptersKt.isVisible(this.mboundView17.getRoot(), detailProductionLengthGt0);
            this.mboundView17.setText(detailProduction);
            // The remarks view gets its text first and its visibility after, following the rule
            // worked out earlier.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, detailRemarks);
            BindingAdaptersKt.isVisible(this.mboundView3, detailRemarksNotEmpty);
            // The closed layout uses the inverse of the open flag and the open layout uses the
            // flag itself, so exactly one of the two is visible after each pass.
            BindingAdaptersKt.isVisible(this.programCloseLayout, detailOpenInverse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programCopyrightText, detailCopyright);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programDetailText, detailDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programHeaderText, detailHeaderText);
            // The button text was picked from the open state when the values were read, and
            // setOpenDetailIcon sets the matching icon from the same flag.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programOpenButton, programOpenButtonText);
            BindingAdaptersKt.setOpenDetailIcon(this.programOpenButton, detailOpen);
            BindingAdaptersKt.isVisible(this.programOpenLayout, detailOpen);
        }
        // Labels are fixed resource strings that don't depend on detail, so they are set only on a
        // full refresh. A later setDetail leaves them in place, and the rating row gets no label.
        if ((dirtyFlags & 0x100L) != 0) {
            this.includeCastsButton.setLabel(getRoot().getResources().getString(R.string.detail_cast));
            this.includeDirectorsButton.setLabel(getRoot().getResources().getString(R.string.detail_director));
            this.includeGenresButton.setLabel(getRoot().getResources().getString(R.string.detail_genre));
            this.includeOriginalAuthorsButton.setLabel(getRoot().getResources().getString(R.string.detail_original));
            this.includeProducersButton.setLabel(getRoot().getResources().getString(R.string.detail_producer));
            this.includeStudiosButton.setLabel(getRoot().getResources().getString(R.string.detail_studio));
            this.includeWritersButton.setLabel(getRoot().getResources().getString(R.string.detail_writer));
            this.mboundView1.setLabel(getRoot().getResources().getString(R.string.detail_music));
            this.mboundView11.setLabel(getRoot().getResources().getString(R.string.detail_first_broadcast_date));
            this.mboundView12.setLabel(getRoot().getResources().getString(R.string.detail_release_date));
            this.mboundView13.setLabel(getRoot().getResources().getString(R.string.detail_production_year));
            this.mboundView14.setLabel(getRoot().getResources().getString(R.string.detail_country));
            this.mboundView15.setLabel(getRoot().getResources().getString(R.string.detail_language));
            this.mboundView17.setLabel(getRoot().getResources().getString(R.string.detail_production));
        }
        // The child passes run after their inputs have been set above, so the child views reflect
        // the new values within this same pass.
        executeBindingsOn(includeCastsButton);
        executeBindingsOn(includeWritersButton);
        executeBindingsOn(includeProducersButton);
        executeBindingsOn(includeDirectorsButton);
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(includeStudiosButton);
        executeBindingsOn(includeGenresButton);
        executeBindingsOn(includeOriginalAuthorsButton);
        executeBindingsOn(mboundView16);
        executeBindingsOn(mboundView17);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
