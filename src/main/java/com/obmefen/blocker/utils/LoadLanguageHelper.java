package com.obmefen.blocker.utils;

import java.util.Arrays;
import java.util.List;

/**
 * Holds only static keyword lists; each call builds a new list, so one caller's changes never
 * reach another.
 */
public class LoadLanguageHelper {

    // Returns Arabic adult-content keywords; the flag picks one of two keyword sets.
    public static List<String> getArabicLangAdultList(boolean shortList) {
        // true returns the first set, false the second; the two overlap but neither contains the
        // other.
        if (shortList) {
            // Arrays.asList gives a fixed-size list, so add or remove throws
            // UnsupportedOperationException while set works. Entries keep their written case,
            // spacing and repeats; nothing is trimmed or deduplicated here.
            return Arrays.asList("Anal", "orgasm", "porn", "blowjob", "amateur", "iwank", "creampie", "cumshots", "gangbang", "handjob", "lesbian", "milf", "porno", "nsfw", "العهرة", "الثلاثي", "الحلق العميق", "الثدي", "الحلمة", "الهرة", "دسار", "أني بون", "عذراء", "بالإصبع", "مشعرات", "اللعنة", "تثاءب", "اغتصاب", "بدسم", "التبول", "شخ", "بانجبروس", "عارية", "المتشددين", "هنتاي", "بين الأعراق", "لعق", "تدليك", "عذراء", "راجواب", "pornhat", "handjob", "cock", "cocks", "boobies", "Boob", "clit", "clits", "nipples", "nipple", "bikini", "bikinies ", "المهبل", "استمناء", "mastrubation", "البظر", "مص", "مص", "الفاسقات", "وقحة", "الواقي الذكري", "الواقي الذكري", "downblouse", "doggystyle", "الدومينيكان", "اختراق", "شهواني", "أدب مكشوف", "مرافقة", "مستغلة", "عبودية", "facefuck", "الجلوس على الوجه", "مثلي الجنس", "الإسكات", "استمناء", "mastrubate", "fingering", "scissoring", "hooker", "kama sutra", "penis", "kamasutra", "lapdance", "الرضاعة الطبيعية", "إغواء", "إغواء", "Nude", "pissing", "nudity", "panties", "playboy", "sexy", "urethra", "vaginal", "stripgirls");
        } else {
            return Arrays.asList("النشوة الجنسية", "الإباحية", "اللسان", "الهواة", "creampie", "cumshots", "gangbang", "handjob", "lesbian", "porno", "العهرة", "الثلاثي", "الحلق العميق", "الثدي", "كس", "دسار", "anybunny", "بالإصبع", "مشعرات", "اللعنة", "تثاءب", "اغتصاب", "pornhat", "المتشددين", "هنتاي", "بين الأعراق", "لعق", "تدليك", "عذراء", "ديك", "handjob", "cock", "boobies", "Boob", "clit", "nipples", "bikini", "rajwap", "المهبل", "العادة السرية", "الإتقان", "البظر", "المص", "الفاسقات", "القضيب", "مقاطع الفيديو الجنسية", "مقاطع الفيديو الجنسية", "بيكيني ساخن", "مقاطع فيديو ساخنة", "عارية", "حلمات الثدي", "عصابة بانج", "downblouse", "جماع الدبر", "الدومينيكان", "الاختراق", "المثيرة", "الشبقية", "مرافقة", "مستغلة", "عبودية", "facefuck", "الجلوس على الوجه", "الإسكات", "mastrubate", "scissoring", "hooker", "naked", "تقبيل", "كاميرا ويب", "حضن", "إرضاع من الثدي", "إغواء", "إغراء", "Nude", "pissing", "nudity", "panties", "playboy", "sexy", "urethra", "vaginal", "stripgirls");
        }
    }
}
