/*
 * Holds the metadata of one catalogue item (episode, movie, season, series or live stream) as a
 * serializable bean whose values are set through setters and read through getters. Most accessors
 * return the stored value unchanged. Image getters expand stored URL templates through
 * getImageUrlWithHeightAndWidth. The is* checks classify the item by comparing schemaId with the
 * SCHEMA_* constants. getSimpleName and getDisplayName derive labels from name and shortName. The
 * decoded Bitmap is transient, so it does not survive serialization and must be set again
 * afterwards.
 */
package jp.jalmebex.mikanlib.entities;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

import jp.jalmebex.mikanlib.models.ImageAdvertising;
import jp.jalmebex.mikanlib.models.rental.MetaRight;

/**
 * Every field starts at its Java default: ids and counts 0, flags false, strings, lists and nested
 * objects null. Most getters can therefore return null until the matching setter has run.
 */
public class Meta implements Serializable {
    /**
     * Version labels for Thumbnail objects. The thumbnail getters below set SMALL or LARGE, but
     * they build the URL the same way for both, so the label does not change the returned address.
     */
    public static final String THUMBNAIL_SIZE_LARGE = "large";
    public static final String THUMBNAIL_SIZE_MEDIUM = "medium";
    public static final String THUMBNAIL_SIZE_SMALL = "small";
    public static final String THUMBNAIL_SIZE_ORIGIN = "original";

    /**
     * Values compared against schemaId by the is* methods. isEpisode accepts 1, 6 and 7, so code
     * that needs plain episodes only must check schemaId directly.
     */
    public static final int SCHEMA_EPISODE = 1;
    public static final int SCHEMA_MOVIE = 2;
    public static final int SCHEMA_SEASON = 3;
    public static final int SCHEMA_SERIES = 4;
    public static final int SCHEMA_LIVE = 5;

    /**
     * Both test ids count as episodes in isEpisode, so they also pass isPlayable and
     * isTopLevelItem.
     */
    public static final int SCHEMA_EPISODE_PRODUCT_TEST = 6;
    public static final int SCHEMA_EPISODE_STG_TEST = 7;

    /**
     * Changing this value makes previously serialized Meta instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 4475548128754096309L;

    private String name;
    private String nameRuby;
    private int id;
    /**
     * Read by getSimpleName, which strips it from the end of name, and by getDisplayName, which
     * prefers it over name.
     */
    private String shortName;
    /**
     * The default 0 matches no SCHEMA_* constant, so every is* classification method returns false
     * until a schema id is set.
     */
    private int schemaId;
    private int titleMetaId;
    /**
     * hasParent treats only values above 0 as a parent, so the default 0 or any negative id means
     * no parent.
     */
    private int parentMetaId;
    private int leadSeasonId;
    private int leadEpisodeId;
    private int episodeNumber;
    private String header;
    private String subHeader;
    private String summary1000;
    private String synopsis;
    /**
     * getInfo prints this with %f, so 4.5 appears as "4.500000" (six decimals, formatted for
     * Locale.JAPANESE).
     */
    private double reviewScore;
    private int reviewCount;
    private String productionYear;
    private String copyright;
    private String description;

    private String firstBroadcastDate;
    private int seasonCount;
    private int episodeCount;

    /**
     * Kept as text and converted only in isAudioOnly, so any value other than "true" in any letter
     * case reads as false.
     */
    private String audioOnly;

    private String officialSiteUrl;

    private String type;
    private String rightsControlType;

    private String ageRating;
    private String deliveryStartAt;
    /**
     * These image fields hold URL templates; their getters return the template with its size
     * placeholders filled in, not the raw stored text.
     */
    private String edgeEpisodeImage;
    private String leadEpisodeImage;

    private String liveStartMessage;
    private String linkOpenType;

    private ArrayList<ImageAdvertising> imageAdvertisings;
    private String communicationArea;
    private String badgeText;

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getSchemaId() {
        return schemaId;
    }

    public void setSchemaId(int schemaId) {
        this.schemaId = schemaId;
    }

    public int getParentMetaId() {
        return parentMetaId;
    }

    public void setParentMetaId(int parentMetaId) {
        this.parentMetaId = parentMetaId;
    }

    public int getTitleMetaId() {
        return titleMetaId;
    }

    public void setTitleMetaId(int titleMetaId) {
        this.titleMetaId = titleMetaId;
    }

    public int getLeadSeasonId() {
        return leadSeasonId;
    }

    /**
     * Writes the same field as setLeadSeasonId below, so both setters have the same effect.
     */
    public void setLeadSeasonIdd(int leadSeasonId) {
        this.leadSeasonId = leadSeasonId;
    }

    public int getLeadEpisodeId() {
        return leadEpisodeId;
    }

    public void setLeadEpisodeId(int leadEpisodeId) {
        this.leadEpisodeId = leadEpisodeId;
    }

    /**
     * The field is a nullable Float, so this is null until a runtime is set.
     */
    public Float getEpisodeRuntime() {
        return episodeRuntime;
    }

    /**
     * Takes a primitive float that is boxed on assignment, so once this setter has run,
     * getEpisodeRuntime never returns null.
     */
    public void setEpisodeRuntime(float episodeRuntime) {
        this.episodeRuntime = episodeRuntime;
    }

    /**
     * Same effect as setLeadSeasonIdd above.
     */
    public void setLeadSeasonId(int leadSeasonId) {
        this.leadSeasonId = leadSeasonId;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public int getEpisodeCount() {
        return episodeCount;
    }

    public void setEpisodeNumber(int episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getSubHeader() {
        return subHeader;
    }

    public void setSubHeader(String subHeader) {
        this.subHeader = subHeader;
    }

    public String getSummary1000() {
        return summary1000;
    }

    public void setSummary1000(String summary1000) {
        this.summary1000 = summary1000;
    }

    public String getProductionYear() {
        return productionYear;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private Float episodeRuntime;
    private boolean downloadFlag;
    private String publishRange;
    private String defaultSort;
    private ArrayList<String> supportSorts;
    private ArrayList<MetaRight> rights;
    private boolean ticketFlag;
    private String paletteName;

    private boolean kidsFlag;

    /**
     * Stored as templates; getThumbnail, getTallThumbnail and getMainVisuals expand the [height]
     * and [width] placeholders on every call.
     */
    private String thumbnail;
    private String tallThumbnail;
    private String mainVisuals;

    private ArrayList<Genre> genres;

    private String production;
    private String award;
    private String url;
    private String country;

    private String music;
    private String musicNumber;
    private ArrayList<Cast> casts;
    private String castOriginalText;
    private ArrayList<Producer> producers;
    private ArrayList<Director> directors;
    private ArrayList<ScenarioWriter> scenarioWriters;
    private ArrayList<OriginalAuthor> originalAuthors;
    private Studio studio;
    private String language;
    private String summary;
    private String releaseDate;
    private String remarks;
    private String recordingSummary;
    private String matchSummary;
    private String original;

    private ArrayList<String> tags;

    private int downloadCount;

    /**
     * The field keeps its "is" prefix while its setter drops it, so the accessor pair is
     * setOpenOnNextEpisodeClick and isOpenOnNextEpisodeClick.
     */
    private boolean isOpenOnNextEpisodeClick;

    private String refId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<ImageAdvertising> getImageAdvertisings() {
        return imageAdvertisings;
    }

    public String getLinkOpenType() {
        return linkOpenType;
    }

    public String getLiveStartMessage() {
        return liveStartMessage;
    }

    public String getDeliveryStartAt() {
        return deliveryStartAt;
    }

    public String getEdgeEpisodeImage() {
        // A null stored template stays null, because the helper returns null unchanged.
        return getImageUrlWithHeightAndWidth(edgeEpisodeImage);
    }

    public void setEdgeEpisodeImage(String edgeEpisodeImage) {
        this.edgeEpisodeImage = edgeEpisodeImage;
    }

    public String getLeadEpisodeImage() {
        return getImageUrlWithHeightAndWidth(leadEpisodeImage);
    }

    public void setLeadEpisodeImage(String leadEpisodeImage) {
        this.leadEpisodeImage = leadEpisodeImage;
    }

    /**
     * Id and name pair shared by the credit and genre types below. It is Serializable so that the
     * lists of subclasses held by Meta can be serialized with it.
     */
    public static class BaseObject implements Serializable {
        private int id;
        private String name;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public void setProduction(String production) {
        this.production = production;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public void setAudioOnly(String audioOnly) {
        this.audioOnly = audioOnly;
    }

    public void setGenres(ArrayList<Genre> genres) {
        this.genres = genres;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public void setMusicNumber(String musicNumber) {
        this.musicNumber = musicNumber;
    }

    public void setCasts(ArrayList<Cast> casts) {
        this.casts = casts;
    }

    public void setCastOriginalText(String castOriginalText) {
        this.castOriginalText = castOriginalText;
    }

    public void setProducers(ArrayList<Producer> producers) {
        this.producers = producers;
    }

    public void setDirectors(ArrayList<Director> directors) {
        this.directors = directors;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOfficialSiteUrl(String officialSiteUrl) {
        this.officialSiteUrl = officialSiteUrl;
    }

    public void setOriginalAuthors(ArrayList<OriginalAuthor> originalAuthors) {
        this.originalAuthors = originalAuthors;
    }

    public void setScenarioWriters(ArrayList<ScenarioWriter> scenarioWriters) {
        this.scenarioWriters = scenarioWriters;
    }

    public void setStudio(Studio studio) {
        this.studio = studio;
    }

    public void setFirstBroadcastDate(String firstBroadcastDate) {
        this.firstBroadcastDate = firstBroadcastDate;
    }

    public void setSeasonCount(int seasonCount) {
        this.seasonCount = seasonCount;
    }

    public void setNameRuby(String nameRuby) {
        this.nameRuby = nameRuby;
    }

    public void setProductionYear(String productionYear) {
        this.productionYear = productionYear;
    }

    public void setPublishRange(String publishRange) {
        this.publishRange = publishRange;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSchemaName(String schemaName) {
        this.schemaName = schemaName;
    }

    public void setKidsFlag(boolean kidsFlag) {
        this.kidsFlag = kidsFlag;
    }

    public void setDownloadFlag(boolean downloadFlag) {
        this.downloadFlag = downloadFlag;
    }

    /**
     * These empty subclasses add no members; they exist only to give each list in Meta its own
     * element type.
     */
    public static class Genre extends BaseObject {
    }

    public static class Producer extends BaseObject {
    }

    public static class Director extends BaseObject {
    }

    public static class Cast extends BaseObject {
    }

    public static class OriginalAuthor extends BaseObject {
    }

    public static class ScenarioWriter extends BaseObject {
    }

    public static class Studio extends BaseObject {
    }

    private String schemaName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The explicit false matches the default, so svodFlag and tvodFlag both start false.
     */
    private boolean svodFlag = false;
    private boolean tvodFlag;

    /**
     * Transient, so Java serialization skips it and a deserialized Meta has a null bitmap until
     * setThumbnailBitmap is called again.
     */
    private transient Bitmap thumbnailBitmap;

    /**
     * Read by getAgeRatingIndex, which treats a null or empty key as "G".
     */
    public void setAgeRatingKey(String ageRatingKey) {
        this.ageRatingKey = ageRatingKey;
    }

    private String ageRatingKey;

    public void setType(String type) {
        this.type = type;
    }

    public void setRightsControlType(String rightsControlType) {
        this.rightsControlType = rightsControlType;
    }

    /**
     * Non-static inner class, so each instance holds a reference to the Meta that created it.
     * Serializing a Thumbnail therefore serializes that whole Meta as well.
     */
    public class Thumbnail implements Serializable {
        private String version;
        private String url;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public boolean isDownloadFlag() {
        return downloadFlag;
    }

    public boolean isTvodFlag() {
        return tvodFlag;
    }

    public void setTvodFlag(boolean tvodFlag) {
        this.tvodFlag = tvodFlag;
    }

    public boolean isSvodFlag() {
        return svodFlag;
    }

    public void setSvodFlag(boolean svodFlag) {
        this.svodFlag = svodFlag;
    }

    public String getThumbnail() {
        return getImageUrlWithHeightAndWidth(thumbnail);
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTallThumbnail() {
        return getImageUrlWithHeightAndWidth(tallThumbnail);
    }

    public void setTallThumbnail(String tallThumbnail) {
        this.tallThumbnail = tallThumbnail;
    }

    public String getMainVisuals() {
        return getImageUrlWithHeightAndWidth(mainVisuals);
    }

    public void setMainVisuals(String mainVisuals) {
        this.mainVisuals = mainVisuals;
    }

    /**
     * Returns null after deserialization, or before any bitmap has been set, because of the
     * transient field.
     */
    public Bitmap getThumbnailBitmap() {
        return thumbnailBitmap;
    }

    public void setThumbnailBitmap(Bitmap thumbnailBitmap) {
        this.thumbnailBitmap = thumbnailBitmap;
    }

    public String getSimpleName() {
        // A null or empty name yields "" rather than null.
        if (TextUtils.isEmpty(name)) return "";
        // With no shortName, or one equal to the whole name, nothing is removed.
        if (getShortName() == null || name.equals(getShortName())) {
            return name;
        } else {
            // Pattern.quote makes regex characters in shortName match literally, and "$" removes
            // it only when it ends the name. For example, name "Drama Season 2" with shortName
            // "Season 2" gives "Drama " with the trailing space kept. If shortName appears only
            // earlier in the name, the name is returned unchanged.
            return name.replaceFirst(Pattern.quote(getShortName()) + "$", "");
        }
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    /**
     * Unlike the other three Thumbnail getters, this one has no null check, so it returns a
     * Thumbnail whose url is null when no thumbnail is stored.
     */
    public Thumbnail getSmallThumbnail() {
        Thumbnail thumbnail = new Thumbnail();
        thumbnail.setUrl(getThumbnail());
        thumbnail.setVersion(THUMBNAIL_SIZE_SMALL);
        return thumbnail;
    }

    public Thumbnail getLargeThumbnail() {
        // Returns null rather than a Thumbnail with an empty url when no thumbnail template is
        // stored.
        if (getThumbnail() == null) {
            return null;
        }

        Thumbnail thumbnail = new Thumbnail();
        thumbnail.setUrl(getThumbnail());
        thumbnail.setVersion(THUMBNAIL_SIZE_LARGE);
        return thumbnail;
    }

    public Thumbnail getSmallTallThumbnail() {
        // Returns null when no tall thumbnail template is stored.
        if (getTallThumbnail() == null) {
            return null;
        }


        Thumbnail tallThumbnail = new Thumbnail();
        tallThumbnail.setUrl(getTallThumbnail());
        tallThumbnail.setVersion(THUMBNAIL_SIZE_SMALL);
        return tallThumbnail;
    }

    public Thumbnail getLargeTallThumbnail() {
        if (getTallThumbnail() == null) {
            return null;
        }


        Thumbnail tallThumbnail = new Thumbnail();
        tallThumbnail.setUrl(getTallThumbnail());
        tallThumbnail.setVersion(THUMBNAIL_SIZE_LARGE);
        return tallThumbnail;
    }

    public String getAgeRating() {
        return ageRating;
    }

    public void setAgeRating(String ageRating) {
        this.ageRating = ageRating;
    }

    // Maps the age rating key (defaulting to "G") to its index, most restrictive first
    public int getAgeRatingIndex() {
        // Null or empty becomes "G", then the lookup lowercases the key, so "R15" gives 1 and the
        // default gives 3.
        final String key = TextUtils.isEmpty(ageRatingKey) ? "G" : ageRatingKey;
        // The map is built anew on every call as an anonymous HashMap subclass. A key outside
        // these four, such as "nc17", makes get return null, and unboxing that null to the int
        // result throws NullPointerException.
        return new HashMap<String, Integer>() {{
            put("r18", 0);
            put("r15", 1);
            put("pg12", 2);
            put("g", 3);
        }}.get(key.toLowerCase());
    }

    public String getAgeRatingKey() {
        return ageRatingKey;
    }

    public String getType() {
        return type;
    }

    public boolean isEpisode() {
        // True for schema 1, 6 or 7, so test episodes are treated as ordinary episodes here.
        return (this.getSchemaId() == SCHEMA_EPISODE) || (this.getSchemaId() == SCHEMA_EPISODE_PRODUCT_TEST) || (this.getSchemaId() == SCHEMA_EPISODE_STG_TEST);
    }

    public boolean isEpisodeTest() {
        return (this.getSchemaId() == SCHEMA_EPISODE_PRODUCT_TEST) || (this.getSchemaId() == SCHEMA_EPISODE_STG_TEST);
    }

    public boolean isSeason() {
        return (this.getSchemaId() == SCHEMA_SEASON);
    }

    public boolean isSeries() {
        return (this.getSchemaId() == SCHEMA_SERIES);
    }

    public boolean isMovie() {
        return (this.getSchemaId() == SCHEMA_MOVIE);
    }

    public boolean isLiveStreaming() {
        return (this.getSchemaId() == SCHEMA_LIVE);
    }

    /**
     * Seasons and series are not playable; the default schemaId 0 is not playable either.
     */
    public boolean isPlayable() {
        return isEpisode() || isMovie() || isLiveStreaming();
    }

    /**
     * True for series, season, movie and every episode schema. False for live streams and for any
     * schemaId outside 1 to 7, including the default 0.
     */
    public boolean isTopLevelItem() {
        return isSeries() || isSeason() || isMovie() || isEpisode();
    }

    public boolean isAudioOnly() {
        // Boolean.parseBoolean is case-insensitive and null-tolerant: "TRUE" gives true, while
        // "1", "yes" or null give false.
        return Boolean.parseBoolean(audioOnly);
    }

    /**
     * Returns the same flag as isTvodFlag.
     */
    public boolean isRentable() {
        return tvodFlag;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    /**
     * Builds HTML with <b> and <br/> tags around selected fields. Values are inserted as they are,
     * without escaping, and null fields print as the text "null".
     */
    public String getInfo() {

        // Specifiers and arguments pair by position. The "Summary 80" row shows subHeader and
        // "Summary 255" shows summary. Adding a row needs a specifier and an argument at matching
        // positions, otherwise String.format throws a format exception or prints the wrong value.
        return String.format(Locale.JAPANESE, "<b>Name:</b> %s<br/><br/>" +
                        "<b>Name Ruby:</b> %s<br/><br/>" +
                        "<b>Meta Id:</b> %d<br/><br/>" +
                        "<b>Short Name:</b> %s<br/><br/>" +
                        "<b>Header:</b> %s<br/><br/>" +
                        "<b>Description:</b> %s<br/><br/>" +
                        "<b>Type:</b> %s<br/><br/>" +
                        "<b>Rights Control Type: </b>%s<br/><br/>" +
                        "<b>Synopsis:</b> %s<br/><br/>" +
                        "<b>Publish Range:</b> %s<br/><br/>" +
                        "<b>Schema Name:</b> %s<br/><br/>" +
                        "<b>Kids Flag:</b> %b<br/><br/>" +
                        "<b>Download Flag:</b> %b<br/><br/>" +
                        "<b>Review Score:</b> %f<br/><br/>" +
                        "<b>Review Count:</b> %d<br/><br/>" +
                        "<b>Season Count:</b> %d<br/><br/>" +
                        "<b>Summary 80:</b> %s<br/><br/>" +
                        "<b>Summary 255:</b> %s<br/><br/>" +
                        "<b>Summary 1000:</b> %s<br/><br/>" +
                        "<b>Production Year:</b> %s<br/><br/>" +
                        "<b>Copyright:</b> %s<br/><br/>",
                name,
                nameRuby,
                id,
                shortName,
                header,
                description,
                type,
                rightsControlType,
                synopsis,
                publishRange,
                schemaName,
                kidsFlag,
                downloadFlag,
                reviewScore,
                reviewCount,
                seasonCount,
                subHeader,
                summary,
                summary1000,
                productionYear,
                copyright);
    }

    public void setBookmarkPosition(int bookmarkPosition) {
        this.bookmarkPosition = bookmarkPosition;
    }

    public int getBookmarkPosition() {
        return bookmarkPosition;
    }

    private int bookmarkPosition;

    public double getReviewScore() {
        return reviewScore;
    }

    public void setReviewScore(double reviewScore) {
        this.reviewScore = reviewScore;
    }

    public void setEpisodeCount(int episodeCount) {
        this.episodeCount = episodeCount;
    }

    public ArrayList<Genre> getGenres() {
        return genres;
    }

    public String getProduction() {
        return production;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getAward() {
        return award;
    }

    public String getUrl() {
        return url;
    }

    public String getCountry() {
        return country;
    }

    public String getMusic() {
        return music;
    }

    public String getMusicNumber() {
        return musicNumber;
    }

    public String getSummary() {
        return summary;
    }

    public ArrayList<Cast> getCasts() {
        return casts;
    }

    public String getCastOriginalText() {
        return castOriginalText;
    }

    public ArrayList<Producer> getProducers() {
        return producers;
    }

    public ArrayList<Director> getDirectors() {
        return directors;
    }

    public String getLanguage() {
        return language;
    }

    public String getOfficialSiteUrl() {
        return officialSiteUrl;
    }

    public ArrayList<OriginalAuthor> getOriginalAuthors() {
        return originalAuthors;
    }

    public ArrayList<ScenarioWriter> getScenarioWriters() {
        return scenarioWriters;
    }

    public Studio getStudio() {
        return studio;
    }

    public int getSeasonCount() {
        return seasonCount;
    }

    public String getFirstBroadcastDate() {
        return firstBroadcastDate;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRecordingSummary() {
        return recordingSummary;
    }

    public void setRecordingSummary(String recordingSummary) {
        this.recordingSummary = recordingSummary;
    }

    public String getMatchSummary() {
        return matchSummary;
    }

    public void setMatchSummary(String matchSummary) {
        this.matchSummary = matchSummary;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public ArrayList<MetaRight> getRights() {
        return rights;
    }

    public void setRights(ArrayList<MetaRight> rights) {
        this.rights = rights;
    }

    public String getDefaultSort() {
        return defaultSort;
    }

    public void setDefaultSort(String defaultSort) {
        this.defaultSort = defaultSort;
    }

    public ArrayList<String> getSupportSorts() {
        return supportSorts;
    }

    public void setSupportSorts(ArrayList<String> supportSorts) {
        this.supportSorts = supportSorts;
    }

    public boolean isTicketFlag() {
        return ticketFlag;
    }

    public void setTicketFlag(boolean ticketFlag) {
        this.ticketFlag = ticketFlag;
    }

    public void setOpenOnNextEpisodeClick(boolean openOnNextEpisodeClick) {
        isOpenOnNextEpisodeClick = openOnNextEpisodeClick;
    }

    public boolean isOpenOnNextEpisodeClick() {
        return isOpenOnNextEpisodeClick;
    }

    public boolean hasParent() {
        // Depends only on parentMetaId being positive; no parent object is loaded or checked.
        return this.getParentMetaId() > 0;
    }

    public String getBadgeText() {
        return this.badgeText;
    }

    // Fills the [height] and [width] placeholders of an image URL template
    private String getImageUrlWithHeightAndWidth(String url) {
        // String.replace swaps every literal occurrence, not a regex match, and the size is always
        // 640x480 whatever the Thumbnail version. For example "img_[width]x[height].jpg" becomes
        // "img_640x480.jpg", while a URL with no placeholders comes back unchanged.
        if (url != null) {
            return url.replace("[height]", String.valueOf(480))
                    .replace("[width]", String.valueOf(640));
        }
        return url;
    }

    /**
     * Uses shortName when it is non-empty, otherwise name, which may itself be null. Unlike
     * getSimpleName, it never strips shortName out of name.
     */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(this.shortName)) {
            return this.shortName;
        }
        return this.name;
    }

    public String getRefId() {
        return refId;
    }

    public void setPaletteName(String paletteName) {
        this.paletteName = paletteName;
    }

    public String getPaletteName() {
        return paletteName;
    }

    public String getCommunicationArea() {
        return communicationArea;
    }
}
