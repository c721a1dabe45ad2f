package com.quiz.dmquizzy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class color {
    public static int background = 0x7f05001d;

    public static int card = 0x7f050030;

    public static int colorCard = 0x7f050035;

    public static int colorPrimary = 0x7f050036;

    public static int colorTag = 0x7f050037;

    public static int colorText = 0x7f050038;

    public static int error = 0x7f05006e;

    public static int et_color = 0x7f050071;

    public static int on_primary = 0x7f0503c0;

    public static int outline = 0x7f0503c1;

    public static int primary = 0x7f0503c2;

    public static int success = 0x7f0503d1;

    public static int surface = 0x7f0503d2;

    public static int text_primary = 0x7f0503d9;

    public static int text_secondary = 0x7f0503da;

    public static int toolbar = 0x7f0503db;

    public static int warning = 0x7f0503de;

    private color() {}
  }

  public static final class drawable {
    public static int ask = 0x7f07007a;

    public static int b2 = 0x7f07007d;

    public static int badge_reject = 0x7f07007e;

    public static int badge_success = 0x7f07007f;

    public static int bookmark = 0x7f070080;

    public static int border = 0x7f070081;

    public static int btn_gradient = 0x7f070086;

    public static int card_amazon = 0x7f07008b;

    public static int card_flipkart = 0x7f07008c;

    public static int card_playstore = 0x7f07008d;

    public static int coin = 0x7f07008e;

    public static int crown = 0x7f0700a2;

    public static int daily = 0x7f0700a3;

    public static int decore1 = 0x7f0700a4;

    public static int decore2 = 0x7f0700a5;

    public static int decore3 = 0x7f0700a6;

    public static int delete = 0x7f0700a7;

    public static int deposit = 0x7f0700a8;

    public static int dollar = 0x7f0700ae;

    public static int dot_selected = 0x7f0700af;

    public static int dot_unselected = 0x7f0700b0;

    public static int dpb5 = 0x7f0700b1;

    public static int easy = 0x7f0700b2;

    public static int empty = 0x7f0700b3;

    public static int expert = 0x7f0700b4;

    public static int files = 0x7f0700b5;

    public static int hard = 0x7f0700b8;

    public static int home = 0x7f0700b9;

    public static int ideas = 0x7f0700d0;

    public static int information = 0x7f0700d1;

    public static int leader = 0x7f0700d2;

    public static int logo = 0x7f0700d3;

    public static int math = 0x7f070124;

    public static int mega = 0x7f070125;

    public static int megaphone = 0x7f070126;

    public static int phone = 0x7f07015d;

    public static int play = 0x7f07015e;

    public static int privacy_policy = 0x7f07015f;

    public static int rating = 0x7f070160;

    public static int redeem = 0x7f070161;

    public static int refer = 0x7f070162;

    public static int rupee = 0x7f070163;

    public static int shape_card_blue = 0x7f070164;

    public static int shape_card_default = 0x7f070165;

    public static int shape_card_gray = 0x7f070166;

    public static int shape_card_green = 0x7f070167;

    public static int shape_card_orange = 0x7f070168;

    public static int shape_card_red = 0x7f070169;

    public static int shape_card_teal = 0x7f07016a;

    public static int shape_card_violet = 0x7f07016b;

    public static int shape_oval_orange = 0x7f07016c;

    public static int shape_rounded = 0x7f07016d;

    public static int share = 0x7f07016e;

    public static int terms = 0x7f07016f;

    public static int top_bottom_line = 0x7f070173;

    public static int upanddown = 0x7f070174;

    public static int upi = 0x7f070175;

    public static int user = 0x7f070176;

    public static int wallet = 0x7f070177;

    public static int withdraw = 0x7f070178;

    private drawable() {}
  }

  public static final class font {
    public static int quiz_test = 0x7f080000;

    public static int quiz_test_bold = 0x7f080001;

    private font() {}
  }

  public static final class id {
    public static int banner = 0x7f090060;

    public static int bannerContainer = 0x7f090061;

    public static int bannerSlider = 0x7f090062;

    public static int bgImg = 0x7f090069;

    public static int bottomNav = 0x7f09006c;

    public static int brand = 0x7f090072;

    public static int btnCancel = 0x7f090078;

    public static int btnLogin = 0x7f090079;

    public static int btnLogout = 0x7f09007a;

    public static int btnNext = 0x7f09007b;

    public static int btnPlaySundayQuiz = 0x7f09007c;

    public static int btnRedeem = 0x7f09007d;

    public static int btnReset = 0x7f09007e;

    public static int btnSignup = 0x7f09007f;

    public static int btnSubmit = 0x7f090080;

    public static int card = 0x7f090085;

    public static int card_bg = 0x7f090086;

    public static int ci = 0x7f090093;

    public static int close = 0x7f090099;

    public static int coinCard = 0x7f09009c;

    public static int copyBtn = 0x7f0900a7;

    public static int cvStats = 0x7f0900af;

    public static int dCharge = 0x7f0900b0;

    public static int dPoint = 0x7f0900b1;

    public static int dailyQuiz = 0x7f0900b2;

    public static int des = 0x7f0900bb;

    public static int dp = 0x7f0900ca;

    public static int dpBox = 0x7f0900cb;

    public static int dq = 0x7f0900cc;

    public static int dqg = 0x7f0900cd;

    public static int easyMath = 0x7f0900db;

    public static int emptyView = 0x7f0900e1;

    public static int etCoin = 0x7f0900e9;

    public static int etEmail = 0x7f0900ea;

    public static int etName = 0x7f0900eb;

    public static int etPassword = 0x7f0900ec;

    public static int etReferral = 0x7f0900ed;

    public static int etRupee = 0x7f0900ee;

    public static int etUpi = 0x7f0900ef;

    public static int expertMath = 0x7f0900f3;

    public static int hardMath = 0x7f09010e;

    public static int header = 0x7f090110;

    public static int historyView = 0x7f090115;

    public static int icon = 0x7f09011b;

    public static int imgIcon = 0x7f090122;

    public static int imgProfile = 0x7f090123;

    public static int indicatorLayout = 0x7f090127;

    public static int join = 0x7f09012e;

    public static int layoutWinners = 0x7f090133;

    public static int lbHead = 0x7f090134;

    public static int lbName = 0x7f090135;

    public static int lbPoints = 0x7f090136;

    public static int logo = 0x7f090141;

    public static int main = 0x7f090144;

    public static int menu = 0x7f09015e;

    public static int menuView = 0x7f09015f;

    public static int nav_home = 0x7f090185;

    public static int nav_profile = 0x7f090186;

    public static int nav_sunday = 0x7f090187;

    public static int nav_wallet = 0x7f090188;

    public static int op1 = 0x7f0901a4;

    public static int op2 = 0x7f0901a5;

    public static int op3 = 0x7f0901a6;

    public static int op4 = 0x7f0901a7;

    public static int pi = 0x7f0901ce;

    public static int progressQuiz = 0x7f0901d3;

    public static int rCode = 0x7f0901d7;

    public static int rankingView = 0x7f0901da;

    public static int rb = 0x7f0901dc;

    public static int referBtn = 0x7f0901de;

    public static int referCard = 0x7f0901df;

    public static int share = 0x7f090203;

    public static int sundayCard = 0x7f09022b;

    public static int tabLayout = 0x7f09022d;

    public static int tg = 0x7f09024e;

    public static int tgg = 0x7f09024f;

    public static int tilEmail = 0x7f090250;

    public static int toolbar = 0x7f090256;

    public static int tvAmount = 0x7f090267;

    public static int tvAmt = 0x7f090268;

    public static int tvAnswered = 0x7f090269;

    public static int tvCoin = 0x7f09026a;

    public static int tvCoins = 0x7f09026b;

    public static int tvCorrect = 0x7f09026c;

    public static int tvCountdown = 0x7f09026d;

    public static int tvDaily = 0x7f09026e;

    public static int tvDes = 0x7f09026f;

    public static int tvEmail = 0x7f090270;

    public static int tvExchange = 0x7f090271;

    public static int tvGreeting = 0x7f090272;

    public static int tvMenu = 0x7f090273;

    public static int tvMessage = 0x7f090274;

    public static int tvName = 0x7f090275;

    public static int tvNotice = 0x7f090276;

    public static int tvPoints = 0x7f090277;

    public static int tvPrize = 0x7f090278;

    public static int tvProgress = 0x7f090279;

    public static int tvQuestion = 0x7f09027a;

    public static int tvRank = 0x7f09027b;

    public static int tvReward = 0x7f09027c;

    public static int tvRewards = 0x7f09027d;

    public static int tvRules = 0x7f09027e;

    public static int tvRupees = 0x7f09027f;

    public static int tvStatus = 0x7f090280;

    public static int tvTime = 0x7f090281;

    public static int tvTimeLeft = 0x7f090282;

    public static int tvTimer = 0x7f090283;

    public static int tvTitle = 0x7f090284;

    public static int tvUnanswered = 0x7f090285;

    public static int tvUserId = 0x7f090286;

    public static int tvValue = 0x7f090287;

    public static int tvWeekly = 0x7f090288;

    public static int tvWin = 0x7f090289;

    public static int tvWrong = 0x7f09028a;

    public static int txtAccuracy = 0x7f09028b;

    public static int txtBackLogin = 0x7f09028c;

    public static int txtC = 0x7f09028d;

    public static int txtForgot = 0x7f09028e;

    public static int txtLogin = 0x7f09028f;

    public static int txtP = 0x7f090290;

    public static int txtPlayed = 0x7f090291;

    public static int txtRefer = 0x7f090292;

    public static int txtSignup = 0x7f090293;

    public static int txtWon = 0x7f090294;

    public static int vBody = 0x7f09029a;

    public static int view1 = 0x7f09029d;

    public static int view2 = 0x7f09029e;

    public static int view3 = 0x7f09029f;

    public static int viewPager = 0x7f0902a0;

    private id() {}
  }

  public static final class layout {
    public static int activity_main = 0x7f0c001c;

    public static int activity_quiz = 0x7f0c001d;

    public static int activity_splash = 0x7f0c001e;

    public static int activity_sunday = 0x7f0c001f;

    public static int dialog_loader = 0x7f0c0033;

    public static int dialog_notice = 0x7f0c0034;

    public static int dialog_submit_quiz = 0x7f0c0035;

    public static int fragment_history = 0x7f0c0036;

    public static int fragment_home = 0x7f0c0037;

    public static int fragment_profile = 0x7f0c0038;

    public static int fragment_sunday = 0x7f0c0039;

    public static int item_banner = 0x7f0c003c;

    public static int item_giftcard = 0x7f0c003d;

    public static int item_option = 0x7f0c003e;

    public static int item_profile_menu = 0x7f0c003f;

    public static int item_profile_stat = 0x7f0c0040;

    public static int item_ranker = 0x7f0c0041;

    public static int item_reward = 0x7f0c0042;

    public static int item_top_winner = 0x7f0c0043;

    public static int item_txn = 0x7f0c0044;

    public static int sheet_daily_quiz = 0x7f0c0089;

    public static int sheet_forgot_password = 0x7f0c008a;

    public static int sheet_leader = 0x7f0c008b;

    public static int sheet_login = 0x7f0c008c;

    public static int sheet_redeem = 0x7f0c008d;

    public static int sheet_referral = 0x7f0c008e;

    public static int sheet_register = 0x7f0c008f;

    public static int sheet_withdraw_history = 0x7f0c0090;

    private layout() {}
  }

  public static final class menu {
    public static int bottom_menu = 0x7f0e0000;

    private menu() {}
  }

  public static final class mipmap {
    public static int logo = 0x7f0f0000;

    public static int logo_round = 0x7f0f0001;

    private mipmap() {}
  }

  public static final class plurals {
    public static int points = 0x7f100001;

    private plurals() {}
  }

  public static final class raw {
    public static int loading = 0x7f110002;

    public static int trophy = 0x7f110003;

    private raw() {}
  }

  public static final class string {
    public static int AppOpen = 0x7f120000;

    public static int Banner = 0x7f120001;

    public static int Inters = 0x7f120002;

    public static int Native = 0x7f120003;

    public static int _10_points = 0x7f120004;

    public static int _1_points = 0x7f120005;

    public static int _2_points = 0x7f120006;

    public static int _5_points = 0x7f120007;

    public static int about = 0x7f120023;

    public static int about_us = 0x7f120024;

    public static int accuracy = 0x7f120025;

    public static int app_id = 0x7f120027;

    public static int app_name = 0x7f120028;

    public static int available_coins = 0x7f12002a;

    public static int coin_balance = 0x7f120041;

    public static int coins = 0x7f120042;

    public static int coins_overview = 0x7f120043;

    public static int contact_us = 0x7f120056;

    public static int continue_quiz = 0x7f120057;

    public static int copy = 0x7f120058;

    public static int daily = 0x7f12005a;

    public static int daily_quiz = 0x7f12005b;

    public static int daily_special_quiz = 0x7f12005c;

    public static int earned_coins = 0x7f12005d;

    public static int easy_math = 0x7f12005e;

    public static int enter_coins = 0x7f12005f;

    public static int expert_math = 0x7f120062;

    public static int fire = 0x7f12006a;

    public static int hard_math = 0x7f12006b;

    public static int history = 0x7f12006d;

    public static int home = 0x7f12006e;

    public static int hurry_up = 0x7f12006f;

    public static int info = 0x7f120071;

    public static int info_text = 0x7f120072;

    public static int join_a_quiz = 0x7f120074;

    public static int live_now = 0x7f120075;

    public static int logout = 0x7f12007a;

    public static int medium_math = 0x7f1200a9;

    public static int next = 0x7f1200f7;

    public static int notice_board = 0x7f1200f8;

    public static int one_attempt = 0x7f120106;

    public static int pin = 0x7f12010f;

    public static int play_daily_quiz = 0x7f120110;

    public static int play_earn_compete = 0x7f120111;

    public static int play_every_sunday_win_big_rewards = 0x7f120112;

    public static int play_everyday_win_big_everyday = 0x7f120113;

    public static int play_sunday_quiz = 0x7f120114;

    public static int played = 0x7f120115;

    public static int point_balanc = 0x7f120116;

    public static int point_balance = 0x7f120117;

    public static int points = 0x7f120118;

    public static int points_history = 0x7f120119;

    public static int powered_by_dm_quizzy = 0x7f12011a;

    public static int privacy_policy = 0x7f12011b;

    public static int profile = 0x7f12011c;

    public static int quiz_categories = 0x7f12011d;

    public static int rank = 0x7f12011e;

    public static int rate_us = 0x7f12011f;

    public static int redeem = 0x7f120120;

    public static int redeem_to = 0x7f120121;

    public static int refer_amp_earn = 0x7f120122;

    public static int refer_now = 0x7f120123;

    public static int reward = 0x7f120124;

    public static int rewards = 0x7f120125;

    public static int rules = 0x7f120126;

    public static int share_us = 0x7f120132;

    public static int submit = 0x7f120136;

    public static int submit_quiz = 0x7f120137;

    public static int sunday_mega_quiz = 0x7f120138;

    public static int sunday_quiz = 0x7f120139;

    public static int sunday_special_quiz = 0x7f12013a;

    public static int terms_conditions = 0x7f12013b;

    public static int wallet = 0x7f12013c;

    public static int wallet_balance = 0x7f12013d;

    public static int weekly = 0x7f12013f;

    public static int welcome_back = 0x7f120140;

    public static int welcome_to = 0x7f120141;

    public static int win_up_to_5000_coins = 0x7f120142;

    public static int won = 0x7f120143;

    public static int you_ll_get = 0x7f120144;

    public static int your_receivable = 0x7f120145;

    public static int your_upi_address = 0x7f120146;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_DMQuizzy = 0x7f130058;

    public static int Theme_DMQuizzy = 0x7f1302a8;

    public static int Theme_DMQuizzy_BottomSheet = 0x7f1302a9;

    public static int Widget_DMQuizzy_BottomSheet = 0x7f130441;

    public static int Widget_DMQuizzy_Toolbar = 0x7f130442;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f150000;

    public static int data_extraction_rules = 0x7f150001;

    private xml() {}
  }
}
