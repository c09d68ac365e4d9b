package com.obmefen.blocker.utils;

import java.util.Arrays;
import java.util.List;

/**
 * Keyword lists per language, returned as fixed-size lists from Arrays.asList. Each call builds a
 * new list, so callers never share one instance. Entries mix Latin and native script, mixed
 * capitalisation, and a few trailing spaces, so case-sensitive or exact matching sees them as
 * written.
 */
public class LoadLanguageHelper {

    /**
     * Returns one of two Persian lists chosen by the flag. Neither list is deduplicated; some
     * entries appear twice, so a caller that counts or indexes entries gets repeats unless it
     * builds a set first.
     */
    public static List<String> getPersianLangAdultList(boolean removeAntiSocialWords) {
        // False selects the shorter list. True selects the longer one, which adds entries such as
        // "milf", "nsfw" and "bdsm" that are absent here.
        if (!removeAntiSocialWords) {
            return Arrays.asList(
                    "ارگاسم", "پورنو", "از blowjob", "creampie", "cumshots", "gangbang",
                    "handjob", "lesbian", "porno", "swingers", "سه نفری", "deepthroat",
                    "جوانان", "گربه", "dildo", "anybunny",
                    "انگشت گذاری", "مشت کردن", "فاک", "تجاوز", "pornhat",
                    "هاردکور", "هنتای", "نژادی", "لیسیدن", "ماساژ",
                    "سنجاق", "دستی", "مشاعره", "مشاعره", "clit", "نوک سینه",
                    "بیکینی", "rajwap", "واژن", "خودارضایی", "خودارضایی",
                    "مکیدن", "شلخته", "آلت تناسلی مرد", "فیلم های جنسی", "فیلم جنسی",
                    "بیکینی داغ", "فیلم های داغ", "برهنه", "Titties", "باند بانگ",
                    "downblouse", "doggystyle", "penetration", "وابسته به عشق شهوانی", "وابسته به عشق شهوانی",
                    "اسکورت", "استثمار شده", "اسارت", "فیس فک", "روبرو شدن", "قوز کردن", "کامینگ", "mastrubate",
                    "pee", "قیچی", "bare", "بوسیدن", "وب کم", "لاپدانس", "شیردهی", "اغوای", "اغوا", "برهنه", "pissing",
                    "برهنگی", "panties", "playboy", "سکسی", "مجاری ادرار", "واژن", "stripgirls"
            );
        } else {
            // Longer list for a true flag. Repeats are kept, for example "کاندوم" and "نوک سینه"
            // each appear twice.
            return Arrays.asList(
                    "مقعد", "ارگاسم", "پورنو", "از blowjob", "iwank", "creampie", "cumshots", "gangbang",
                    "handjob", "lesbian", "milf", "porno", "nsfw", "swingers", "سه نفری", "deepthroat",
                    "جوانان", "tit", "گربه", "dildo", "anybunny",
                    "انگشت گذاری", "مشت کردن", "دمار از روزگارمان درآورد", "تجاوز", "BDSM",
                    "شاش کردن", "شاش", "بانگبرو", "برهنه", "hardcore", "hentai", "نژادی",
                    "licking", "ماساژ", "squirt", "rajwap", "cumming", "هندوج", "خروس", "خروس",
                    "بوبی", "مشاعره", "کلیت", "کلیت", "نوک سینه", "نوک سینه", "دیک", "جوجه",
                    "بیکینی", "بیکینی", "واژن", "خودارضایی", "خودارضایی", "مکیدن", "مکیدن",
                    "شلخته", "شلخته",
                    "کاندوم", "کاندوم", "downblouse", "doggystyle", "penetration", "squirt",
                    "وابسته به عشق شهوانی", "erotica", "اسکورت",
                    "استثمار شده", "اسارت", "فیس فک", "چهره نشینی", "قوز کردن",
                    "خودارضایی", "mastrubate", "fingering", "peering", "scissoring", "kama sutra",
                    "penis", "kamasutra", "بوسیدن", "وب کم", "lapdance", "شیردهی",
                    "اغوای", "اغوا", "برهنه", "pissing", "برهنگی", "panties",
                    "playboy", "سکسی", "مجاری ادرار", "واژن", "stripgirls"
            );
        }
    }

    /**
     * Polish lists, built the same way as the Persian ones. Calling add or remove on the result
     * throws UnsupportedOperationException because the list is backed by a fixed array; set works.
     */
    public static List<String> getPolandLangAdultList(boolean removeAntiSocialWords) {
        // The entry "majtki " ends with a space, so a plain equals or contains check only matches
        // text that has that space after the word.
        if (!removeAntiSocialWords) {
            return Arrays.asList(
                    "orgazm", "porno", "obciąganie", "creampie", "wytryski", "gangbang",
                    "ręczna robota", "lesbijka", "porno", "swingersi", "głębokie gardło", "cycki",
                    "cipka", "dildo", "anybunny", "palcówka",
                    "pięść", "pieprzyć", "gwałt", "hentai", "międzyrasowy", "lizanie", "masaż",
                    "tryskać", "pornhat", "ręczna robota", "cycuszki", "cycki", "łechtaczka", "sutki",
                    "bikini", "rajwap", "pochwa", "masturbacja",
                    "masturbacja", "ssanie", "zdziry", "penis", "sex videos", "sex video",
                    "gorące bikini", "gorące filmy", "nagie", "Cycki", "gang bang",
                    "downblouse", "na pieska",
                    "dominikanka", "penetracja", "erotyka", "erotyka", "eskorta",
                    "wykorzystana", "niewola", "pierdolenie na twarz", "siadanie na twarzy", "kneblowanie",
                    "cumowanie", "masturbować", "sikać",
                    "nożyce", "dziwka", "nagi", "całowanie", "kamera internetowa", "taneczny taniec", "karmienie piersią", "uwodzenie", "uwodzenie",
                    "Nude", "pissing", "nagość", "majtki ", "playboy", "sexy", "cewka moczowa", "pochwowy", "stripgirls"
            );
        } else {
            // Longer list for a true flag. It holds both "głebokie gardło" and "cyce", while the
            // short list uses "głębokie gardło" and "cycki", so a match in one list is no
            // guarantee of a match in the other. "bikinie " keeps a trailing space.
            return Arrays.asList(
                    "Anal", "orgazm", "porno","obciąganie", "iwank", "pornhat",
                    "creampie", "wytryski", "sperma", "gangbang", "ręczna robota",
                    "lesbijka", "mamuśka", "porno", "nsfw", "swingersi", "głebokie gardło",
                    "cyce", "cyce", "cipka", "dildo", "anybunny", "palcówka", "pięść",
                    "pieprzyć", "gwałt", "bdsm", "sikanie", "piss", "bangbros", "nagi",
                    "hentai", "międzyrasowy", "lizanie", "masaż", "tryskać", "rajwap",
                    "cumming", "ręczna robota", "kutas", "kutasy", "cycki", "cycki",
                    "łechtaczka", "łechtaczki", "sutki", "sutek", "kutas", "bikini",
                    "bikinie ", "pochwa", "masturbacja", "masturbacja", "ssanie", "ssanie",
                    "dziwka", "zdzira", "prezerwatywy", "prezerwatywy", "downblouse",
                    "na pieska", "dominikanka", "penetracja", "tryskać", "erotyka", "erotyka",
                    "escort", "wykorzystywany", "niewola", "facefuck", "facesitting",
                    "kneblowanie", "masturbowanie", "masturbować", "palcówka", "sikanie", "nożyce",
                    "prostytutka", "kama sutra", "penis", "kamasutra",
                    "całowanie", "kamera internetowa", "taneczny taniec", "karmienie piersią", "uwodzenie", "uwodzenie",
                    "Nude", "sikanie", "nagość", "majtki", "playboy", "seksowna", "cewka moczowa", "pochwa", "stripgirls"
            );
        }
    }

    /**
     * Portuguese lists. "Nude" is capitalised while most entries are lower case, so matching that
     * ignores case is needed for it to catch lower-case text.
     */
    public static List<String> getPortLangAdultList(boolean removeAntiSocialWords) {
        // Shorter list for a false flag. "punheta" and "pau" each appear twice.
        if (!removeAntiSocialWords) {
            return Arrays.asList(
                    "orgasmo", "pornô", "boquete", "amador", "creampie", "cumshots", "gangbang",
                    "punheta", "lésbicas", "porno", "swingers", "threesome", "deepthroat", "tits", "pussy",
                    "dildo", "anybunny", "dedilhado", "fisting",
                     "foda", "estupro", "hentai",
                    "interracial", "lambendo", "esguicho", "virgem", "pau", "punheta", "pau", "peitos",
                    "clitóris", "mamilos", "biquíni", "rajwap", "vagina",
                    "masturbando",
                    "mastrubação", "clitóris", "chupando", "putas", "pênis",
                    "vídeos de sexo",
                    "vídeo de sexo", "biquíni quente", "vídeos quentes", "peitinhos", "gang bang", "downblouse", "doggystyle", "penetration",
                    "erotic", "erotica", "escolta", "explorada", "bondage", "facefuck", "facesitting", "amordaçando",
                    "mastrubate","mijando", "tesoura", "prostituta", "pornhat", "beijar", "lapdance",
                    "amamentação", "seduzir", "sedução", "Nude", "nudez", "calcinha", "playboy", "sexy", "uretra", "vaginal", "stripgirls"
            );
        } else {
            // Longer list for a true flag. "clitóris" appears three times and "dedilhado" twice.
            // These are plain list entries, so contains, indexOf and size all reflect the repeats.
            return Arrays.asList(
                    "Anal", "orgasmo", "pornô", "boquete", "amador","iwank", "creampie",
                    "cumshots", "gangbang", "punheta", "lésbicas", "milf", "porno", "nsfw",
                    "swingers", "threesome", "deepthroat", "tits", "tit", "pussy", "dildo",
                    "anybunny", "dedilhado", "fisting",
                    "foda", "estupro", "bdsm",
                    "mijando", "mijar", "bangbros", "hentai", "interracial", "lambendo", "esguicho",
                    "virgem", "rajwap", "pornhat","punheta", "pau", "galos", "peitos",
                    "clitóris", "clitóris", "mamilos", "mamilo", "paus", "biquíni", "biquínis", "vagina", "masturbando",
                    "mastrubação", "clitóris", "chupando", "chupando",
                    "putas", "vagabunda", "camisinha", "preservativo", "preservativos", "downblouse",
                    "doggystyle", "penetration", "squirt", "erotic", "erotica",
                    "acompanhante", "explorado", "bondage", "facefuck", "facesitting", "engasgos",
                    "se masturbando", "mastrubate", "dedilhado", "mijando", "tesoura",
                    "prostituta", "kama sutra", "pênis", "kamasutra",
                    "beijo", "lapdance",
                    "amamentação", "seduzir", "sedução", "Nude", "nudez", "calcinha",
                    "playboy", "sexy", "uretra", "vaginal", "stripgirls"
            );
        }
    }

    /**
     * Romanian lists. Words with diacritics such as "țâțe" only match text that uses the same
     * characters, so spellings without diacritics need their own entries.
     */
    public static List<String> getRomanianLangAdultList(boolean removeAntiSocialWords) {
        // Shorter list for a false flag. "țâțe" appears four times and "curvă" twice.
        if (!removeAntiSocialWords) {
            return Arrays.asList(
                    "orgasm", "porno", "muie", "creampie", "cumshots", "gangbang",
                    "handjob", "lesbian", "porno", "swingeri", "threesome", "deepthroat", "țâțe", "păsărică", "vibrator",
                    "anybunny", "atingere cu degetul", "fisting", "dracu", "viol", "hentai", "interrasial", "lins", "masaj",
                    "pornhat", "handjob", "țâțe","țâțe", "clitoris", "sfarcuri", "bikini", "rajwap", "vagin",
                    "masturbare", "mastrubare", "supt", "curvă", "penis", "videoclipuri sexuale",
                    "videoclipuri sexuale", "bikini fierbinți", "videoclipuri fierbinți", "nud", "țâțe",
                    "gang bang", "bluza de jos", "doggystyle", "penetrare",
                    "erotic", "erotica", "escortă", "exploatat",
                    "robie", "futut la față", "așezare la față", "bâlbâială", "cumming", "mastrubat", "pipi", "foarfecă",
                    "curvă", "gol", "sărutat", "cameră web", "lapdance",
                    "alăptare", "seducție", "seducție",
                    "Nud", "pisat", "nuditate", "chiloți", "playboy", "sexy", "uretra", "vaginal", "stripgirls"
            );
        } else {
            // Longer list for a true flag. "bikini " has a trailing space next to a plain
            // "bikini". This list uses "penetration" where the short list uses "penetrare", and
            // "bluză" where it uses "bluza de jos".
            return Arrays.asList(
                    "Anal", "orgasm", "porno", "muie", "iwank", "creampie", "cumshots",
                    "gangbang", "handjob", "lesbian", "milf", "porno", "nsfw", "swingeri", "threesome", "deepthroat",
                    "țâțe", "tit", "pussy", "dildo", "anybunny", "atingere cu degetul",
                    "fisting", "dracu", "viol", "bdsm",
                    "pissing", "piss", "bangbros", "gol", "hentai", "interrasial", "lins",
                    "masaj", "squirt", "rajwap", "cumming", "pornhat", "handjob", "cocoș", "cocoși",
                    "țâțe", "țâțe", "clitoris", "clitorii", "sfarcuri", "sfarc",
                    "pula", "sculele", "bikini", "bikini ",
                    "vagin", "masturbare", "mastrubare", "supt", "suge", "curvă", "curvă", "prezervativ", "prezervativ",
                    "bluză", "doggystyle", "penetration", "squirt",
                    "erotic", "erotica", "escortă", "exploatat",
                    "robie", "futut la față", "așezare la față", "bâlbâială",
                    "masturbare", "mastrubat", "atingere cu degetul", "pipi", "foarfecă",
                    "curvă", "kama sutra", "penis", "kamasutra",
                    "sărutare", "cameră web", "lapdance",
                    "alăptare", "seducție", "seducție",
                    "Nud", "urinat", "nuditate",
                    "chiloți", "playboy", "sexy", "uretra", "vaginal", "stripgirls"
            );
        }
    }

}
