package com.obmefen.blocker.streak_screen.ui

/**
 * The web games and articles the urge screen opens. The addresses are placeholders on an
 * example host: the real ones are not in the source.
 */
enum class UrgeItemType(val url: String?) {
    TIC_TAC_TOE("$BASE/games/tic-tac-toe"),
    HEXAGON("$BASE/games/hexagon"),
    SNAKE("$BASE/games/snake"),
    BOUNCY_BALL("$BASE/games/bouncy-ball"),
    CAN_WATCHING_EXPLICIT_CONTENT_AFFECT_MENTAL_CLARITY("$BASE/articles/mental-clarity"),
    HOW_DOES_SELF_CONTROL_SHAPE_DAILY_LIFE("$BASE/articles/self-control"),
    WHAT_ARE_HEALTHY_WAYS_TO_MANAGE_URGES("$BASE/articles/manage-urges"),
    HOW_DO_STRONG_HABITS_REWIRE_THE_BRAIN("$BASE/articles/strong-habits"),
    ADDICTION_GROUP("$BASE/read/addiction-group"),
    BOOK_RECOVERY("$BASE/read/book-recovery"),
    TIMELINE_RECOVERY("$BASE/read/timeline-recovery"),
    BEFORE_MARRIAGE("$BASE/read/before-marriage"),
    BENEFITS("$BASE/read/benefits"),
    HUSBAND_ADDICTION("$BASE/read/husband-addiction"),
}

private const val BASE = "https://urge.app.example"
