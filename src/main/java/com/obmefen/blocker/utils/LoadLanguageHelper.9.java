package com.obmefen.blocker.utils;

import java.util.Arrays;
import java.util.List;

// Per-language lists of adult-content keywords (Slovak, Spanish and Turkish);
// isExtendedList selects the longer list.
public class LoadLanguageHelper {

    /**
     * Returns a new fixed-size list on every call, never null or empty. False gives the short list
     * and true the extended one. The extended list is not a superset: "výstreky" appears only in
     * the short one.
     */
    public static List<String> getSlovakLangAdultList(boolean isExtendedList) {

        List<String> adultWordsList;
        if (!isExtendedList) {
            String[] adultWordsArray = {"orgazmus", "porno", "faj\u010denie", "creampie", "výstreky", "gangbang", "nah\u00E1\u0148ania", "lesbi\u010Dky", "porno", "swingers", "trojka",
                    "hlboké hrdlo", "prsia", "ma\u010Di\u010Dka", "dildo", "anybunny", "prstoklad", "fisting", "kurva", "civie\u0165",
                    "zn\u00E1silnenie", "hentai", "rasy", "l\u00EDzanie", "mas\u00E1\u017E", "prcek", "pornhat", "honenie", "kozy",
                    "prsia", "klitoris", "bradavky", "bikiny", "rajwap", "vag\u00EDna", "masturbuje", "mastub\u00E1cia", "sanie",
                    "dievky", "penis", "sexu\u00E1lne vide\u00E1", "sexu\u00E1lne vide\u00E1", "hot bikini", "hot videos", "nude", "Titties",
                    "gang bang", "downblouse", "doggystyle", "dominik\u00E1n", "penetr\u00E1cia", "erotika", "erotika", "escort", "bondage",
                    "facefuck", "Facesitting", "gagging", "mastrubate", "cikanie", "no\u017Enice", "\u0161lapka", "nah\u00FD",
                    "bozk\u00E1vanie", "webkamera", "lapdance", "doj\u010Denie", "zv\u00E1dzanie", "zv\u00E1dzanie", "Nude", "pissing",
                    "nahota", "nohavi\u010Dky", "playboy", "sexy", "mo\u010Dov\u00E1 trubica", "vagin\u00E1lne", "stripgirls"};
            // Arrays.asList wraps the array without copying it. add and remove throw
            // UnsupportedOperationException, while set writes through to this array. Since the
            // array is created anew on each call, one caller's set cannot affect another's list.
            adultWordsList = Arrays.asList(adultWordsArray);
        } else {
            // The extended list adds English and slang terms and inflected forms such as
            // "kohút"/"kohúty". It also drops some short-list entries, so switching modes can stop
            // matches as well as add them.
            String[] adultWordsArray = {"Anal", "orgazmus", "porno", "faj\u010denie", "iwank", "creampie", "cumshots",
                    "gangbang", "handjob", "lesbi\u010Dka", "milf", "porno", "nsfw", "swingers", "trojka",
                    "hlboké hrdlo", "prsia", "s\u00FDkorka", "ma\u010Di\u010Dka", "dildo", "anybunny", "prstoklad", "fisting", "kurva", "civie\u0165",
                    "zn\u00E1silnenie", "bdsm", "pissing", "piss", "bangbros", "nah\u00FD", "hentai", "rasy", "l\u00EDzanie", "mas\u00E1\u017E", "prcek",
                    "rajwap", "pornhat", "honenie", "koh\u00FAt", "koh\u00FAty", "kozy", "prsia", "klitoris", "klitorisy", "bradavky", "bradavky",
                    "vt\u00E1k", "vt\u00E1ky", "bikiny", "bikiny", "vag\u00EDna", "masturbuje", "mastub\u00E1cia", "sanie", "sa\u0165",
                    "dievky", "dievka", "kond\u00F3m", "kond\u00F3my", "downblouse", "doggystyle", "dominik\u00E1n", "penetr\u00E1cia", "strieka\u0165", "erotika", "erotika",
                    "escort", "bondage", "facefuck", "Facesitting", "grganie", "masturbuje", "mastrubate", "prstoklad", "cikanie", "no\u017Enice", "\u0161lapka", "kama sutra",
                    "penis", "kamasutra", "bozk\u00E1vanie", "webkamera", "lapdance", "doj\u010Denie", "zv\u00E1dzanie", "zv\u00E1dzanie", "Nude", "pissing",
                    "nahota", "nohavi\u010Dky", "playboy", "sexy", "mo\u010Dov\u00E1 trubica", "vagin\u00E1lne", "stripgirls"};
            adultWordsList = Arrays.asList(adultWordsArray);
        }
        return adultWordsList;
    }

    /**
     * Same contract as the Slovak method: a new fixed-size list per call, with false for the short
     * list. The extended list lacks short-list entries such as "creampie" and "cock".
     */
    public static List<String> getSpanichLangAdultList(boolean isExtendedList) {

        List<String> adultWordsList;
        if (!isExtendedList) {
            // Several entries are English ("handjob", "penetration", "erotic") next to the Spanish
            // words, so this list also matches English text.
            String[] adultWordsArray = {"orgasmo", "porno", "mamada", "aficionado", "creampie", "corridas", "gangbang", "paja", "lesbiana", "porno", "swingers",
                    "tr\u00EDo", "garganta profunda", "tetas", "co\u00F1o", "consolador", "anybunny", "digitaci\u00F3n", "fisting", "joder", "violaci\u00F3n", "pornhat",
                    "hentai", "interracial", "lamiendo", "masaje", "squirt", "virgen", "polla", "handjob", "cock", "boobies", "Boob", "clit", "pezones", "bikini",
                    "rajwap", "vagina", "masturb\u00E1ndose", "mastrubation", "cl\u00EDtoris", "chupando", "putas", "pene", "videos de sexo",
                    "video de sexo", "bikini caliente", "videos calientes", "desnudo", "Titties", "gang bang", "downblouse", "doggystyle",
                    "penetration", "erotic", "erotica", "escolta", "explotado", "esclavitud", "facefuck", "rostro sentado", "n\u00E1useas", "mastrubate",
                    "orinar", "tijera", "prostituta", "desnudo", "besos", "lapdance", "lactancia materna", "seducir", "seducci\u00F3n",
                    "Desnudo", "meando", "desnudez", "bragas", "playboy", "sexy", "uretra", "vaginal", "stripgirls"};
            adultWordsList = Arrays.asList(adultWordsArray);
        } else {
            String[] adultWordsArray = {"Anal", "orgasmo", "porno", "mamada", "aficionado", "iwank", "chorreo de leche", "corridas", "gangbang", "paja", "lesbiana", "milf",
                    "porno", "nsfw", "swingers", "tr\u00EDo", "garganta profunda", "tetas", "teta", "co\u00F1o", "consolador", "anybunny",
                    "virgen", "digitaci\u00F3n", "fisting", "joder", "violaci\u00F3n", "bdsm",
                    "pissing", "piss", "bangbros", "desnudo", "hentai", "interracial", "lamiendo", "masaje", "squirt", "virgen", "rajwap",
                    "polla", "gallos", "bobos", "bobos", "cl\u00EDtoris", "cl\u00EDtoris", "pezones", "pornhat", "pez\u00F3n", "pollas",
                    "bikini", "bikinies", "vagina", "masturb\u00E1ndose", "mastrubation", "cl\u00EDtoris", "chupando", "chupando", "putas", "puta", "cond\u00F3n", "condones",
                    "downblouse", "doggystyle", "penetration", "squirt", "erotic", "erotica", "escort", "explotado", "esclavitud", "facefuck", "rostro sentado", "n\u00E1useas", "masturb\u00E1ndose",
                    "mastrubate", "digitaci\u00F3n", "orinar", "tijera", "prostituta", "kama sutra", "pene", "kamasutra", "besos", "lapdance", "lactancia materna", "seducir", "seducci\u00F3n",
                    "Desnudo", "meando", "desnudez", "bragas", "playboy", "sexy", "uretra", "vaginal", "stripgirls"};
            adultWordsList = Arrays.asList(adultWordsArray);
        }
        return adultWordsList;
    }

    /**
     * Same contract as the other methods: a new fixed-size list per call, with true selecting the
     * extended list. Only the short list contains "am" and "sürtükler", so the two modes are not
     * nested.
     */
    public static List<String> getTurkeyLangAdultList(boolean isExtendedList) {

        List<String> adultWordsList;
        if (!isExtendedList) {
            // "am" is a two-letter entry. With substring matching it hits far more text than the
            // longer entries do.
            String[] adultWordsArray = {"orgazm", "porno", "oral seks", "creampie", "cumshots", "toplu seks",
                    "handjob", "lezbiyen", "porno", "swingers", "üçlü", "derin boğaz",
                    "memeler", "am", "dildo", "anybunny", "parmaklama", "yumruklama", "siki\u015f",
                    "tecavüz", "pornhat", "hentai", "irklararas\u0131", "yalama", "masaj", "fışkırtma", "handjob",
                    "memeler", "meme", "klitoris", "meme uçları", "bikini", "rajwap", "vajina",
                    "mastürbasyon", "mastürbasyon", "emme", "sürtükler", "penis", "seks videoları",
                    "seks videosu", "sıcak bikini", "sıcak videolar", "çıplak", "Göğüsler", "çete patlaması",
                    "downblouse", "doggystyle", "dominikalı", "penetrasyon", "erotik", "erotik",
                    "eskort", "sömürülen", "esaret", "yüz sikmek", "yüze oturmak", "öğürmek",
                    "cumming", "mastürbasyon", "işemek", "makaslamak", "fahişe", "çıplak", "öpüşme", "web kamerası", "lapdance", "emzirme",
                    "baştan çıkarma", "baştan çıkarma", "Çıplak", "pissing", "çıplaklık", "külot",
                    "playboy", "seksi", "üretra", "vajinal", "striptiz kızlar"};
            adultWordsList = Arrays.asList(adultWordsArray);
        } else {
            // The extended list spells some words differently from the short list ("yüz sikişi" vs
            // "yüz sikmek", "sömürü" vs "sömürülen"). Each form therefore only matches in its own
            // mode.
            String[] adultWordsArray = {"Anal", "orgazm", "porno", "oral seks", "iwank", "pornhat", "creampie", "cumshots", "toplu seks", "elle muamele",
                    "lezbiyen", "milf", "porno", "nsfw", "swingers", "üçlü", "derin boğaz", "memeler", "memeler",
                    "amcık", "dildo", "herhangi bir tavşan", "parmaklama", "yumruklama", "siki\u015f", "tecavüz",
                    "bdsm", "pissing", "piss", "bangbros", "çıplak", "hentai", "irklararas\u0131", "yalama", "masaj", "fışkırtma", "rajwap", "cumming",
                    "handjob", "horoz", "horoz", "memeler", "meme", "klitoris", "klitoris", "meme uçları", "meme ucu", "sik", "yarak", "bikini",
                    "bikini", "vajina", "mastürbasyon", "mastürbasyon", "emme", "emme", "kaltaklar", "sürtük", "prezervatif",
                    "downblouse", "doggystyle", "dominikalı", "penetrasyon", "fışkırtma", "erotik", "erotik", "eskort", "s\u00f6m\u00fcr\u00fc",
                    "esaret", "yüz sikişi", "yüze oturma", "öğürme", "mastürbasyon", "mastürbasyon", "parmaklama", "işemek", "makaslamak",
                    "fahişe", "kama sutra", "penis", "kamasutra", "öpüşme", "web kamerası", "lapdance", "emzirme", "baştan çıkarma",
                    "baştan çıkarma", "Çıplak", "pissing", "çıplaklık", "külot", "playboy", "seksi", "üretra", "vajinal", "striptiz kızlar"};
            adultWordsList = Arrays.asList(adultWordsArray);
        }
        return adultWordsList;
    }
}
