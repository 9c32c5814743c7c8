/*
 * Assigns integer ids to the property and variable names used with data binding in this package.
 * The ids run from 0 to 99 with no gaps or repeats, and the names after _all are numbered in
 * character-code order, so adding a name shifts every id after it. Each field is a compile-time
 * constant, so code that reads these ids keeps the value copied in when it was compiled and must
 * be recompiled after any renumbering.
 */
package jp.jalmebex.announce;

public class BR {
  /**
   * Id 0 is reserved: data binding uses it to mean that every property changed, rather than one
   * named property.
   */
  public static final int _all = 0;

  /**
   * Numbering of the names starts at 1 with announce, the first name in sort order.
   */
  public static final int announce = 1;

  public static final int artworkUrl = 2;

  public static final int avatarFileUrl = 3;

  public static final int callback = 4;

  public static final int canPause = 5;

  public static final int canSeek = 6;

  public static final int canStartOver = 7;

  /**
   * castReceiverName (8) follows canStartOver (7) because s sorts after n.
   */
  public static final int castReceiverName = 8;

  public static final int clickReloadListener = 9;

  public static final int content = 10;

  public static final int controller = 11;

  public static final int countDownProgress = 12;

  public static final int current = 13;

  public static final int currentMs = 14;

  public static final int detail = 15;

  public static final int downloadSnackbarState = 16;

  public static final int duration = 17;

  public static final int enabled = 18;

  public static final int enabledClosedCaption = 19;

  public static final int enabledPlaybackRate = 20;

  public static final int enabledRendition = 21;

  public static final int endingStartPosition = 22;

  public static final int errorController = 23;

  public static final int existProposal = 24;

  public static final int hasSeries = 25;

  public static final int homeCommunicationValues = 26;

  public static final int inboxMessage = 27;

  public static final int informationCallback = 28;

  /**
   * isCancelVisible (29) sorts ahead of isChecked (30) because a comes before h.
   */
  public static final int isCancelVisible = 29;

  public static final int isChecked = 30;

  public static final int isCloseMode = 31;

  /**
   * isClosed (32) follows isCloseMode (31) because uppercase M has a lower character code than
   * lowercase d.
   */
  public static final int isClosed = 32;

  public static final int isCompleted = 33;

  public static final int isConfirmationVideo = 34;

  public static final int isDescriptionVisible = 35;

  public static final int isEditing = 36;

  public static final int isError = 37;

  public static final int isFavorite = 38;

  public static final int isFinished = 39;

  public static final int isFullScreen = 40;

  public static final int isHeaderVisible = 41;

  public static final int isHomeCommunicationVisible = 42;

  public static final int isInvalidPasscode = 43;

  public static final int isLoading = 44;

  public static final int isLoggedIn = 45;

  public static final int isNegativeButtonVisible = 46;

  public static final int isNoContentMessageVisible = 47;

  public static final int isPlayerStateError = 48;

  public static final int isPlaying = 49;

  public static final int isPositiveButtonVisible = 50;

  public static final int isSearchEnabled = 51;

  public static final int isSecondaryPositiveButtonVisible = 52;

  public static final int isSelected = 53;

  public static final int isShowNextScreen = 54;

  public static final int isShowNextTimer = 55;

  public static final int isShowNotMeta = 56;

  public static final int isShowTabs = 57;

  public static final int isStateError = 58;

  public static final int isTextLayoutFocus = 59;

  public static final int isTitleVisible = 60;

  public static final int isToolbarVisible = 61;

  public static final int isValidEmail = 62;

  public static final int isValidPassword = 63;

  /**
   * item (64) comes after every name that begins with "is", because t follows s.
   */
  public static final int item = 64;

  public static final int keyword = 65;

  public static final int label = 66;

  public static final int media = 67;

  public static final int meta = 68;

  public static final int name = 69;

  public static final int nextEpisode = 70;

  public static final int nextEpisodeCallback = 71;

  public static final int original = 72;

  public static final int person = 73;

  public static final int playerPartsVisibility = 74;

  public static final int playerState = 75;

  public static final int playerViewState = 76;

  public static final int profile = 77;

  public static final int progress = 78;

  public static final int ranking = 79;

  public static final int rating = 80;

  public static final int seasonTitle = 81;

  public static final int shouldShowNoContent = 82;

  public static final int showConfirmationVideo = 83;

  public static final int showLive = 84;

  public static final int showLiveButton = 85;

  public static final int skipNextOnClickListener = 86;

  public static final int skipPosOnClickListener = 87;

  public static final int skipPositions = 88;

  public static final int state = 89;

  public static final int switchChecked = 90;

  public static final int text = 91;

  /**
   * thumbnailUri (92) precedes thumbnailUrl (93) because i sorts before l.
   */
  public static final int thumbnailUri = 92;

  public static final int thumbnailUrl = 93;

  public static final int title = 94;

  public static final int toolbarCallback = 95;

  public static final int toolbarController = 96;

  public static final int toolbarTitle = 97;

  public static final int value = 98;

  /**
   * viewModel takes 99, the highest id, which makes 100 ids in all, counting _all.
   */
  public static final int viewModel = 99;
}
