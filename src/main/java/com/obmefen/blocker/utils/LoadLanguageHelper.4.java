package com.obmefen.blocker.utils;

import java.util.Arrays;
import java.util.List;

/*
 * Supplies adult-content word lists for several languages: Dutch, English, Estonian,
 * Finnish and French. Each method returns one of two lists, chosen by a flag.
 */
public class LoadLanguageHelper {
   // NL
    public static List<String> getDutchLangAdultList(boolean helpUs) {
        // The flag picks between two separate lists. They overlap, but neither contains the other.
        // For example, "hoer" is only in the false list and "milf" is only in the true list. So
        // switching the flag replaces the word set rather than adding to it. The result comes from
        // Arrays.asList, so it has a fixed size: add and remove throw
        // UnsupportedOperationException, while set is allowed.
        return !helpUs ? Arrays.asList("orgasme", "porno", "pijpbeurt", "creampie", "cumshots", "gangbang"
                , "handjob", "lesbian", "porno", "swingers", "trio", "deepthroat", "tits",
                "pussy", "dildo", "anybunny",  "fingering", "fisting", "rape", "hentai", "interraciaal", "likken", "spuiten",
                "pornhat", "handjob", "boobies", "Boob", "clit", "tepels", "bikini", "rajwap", "Kittelaar",
                "vagina", "masturberen", "mastrubatie", "zuigen",  "sletten", "penis", "seksvideo's", "seksvideo",
                "hete bikini", "hete video's", "naakt", "Titties", "gangbang", "downblouse", "doggystyle",
                "penetration","erotic", "erotica", "escort", "uitgebuit", "bondage", "facefuck",
                "facezitten", "kokhalzen", "mastruberen", "plassen", "scharen", "hoer",
                "zoenen", "lapdance", "borstvoeding", "verleiden", "verleiding", "pissen",
                "slipje", "playboy", "sexy", "urethra", "vaginaal","stripgirls", "klaarkomen",
                "lesbienne", "drietal", "diepe keel", "tieten", "kutje", "elk konijn", "vingerzetting", "vuistneuken", "neuken", "gapen", "verkrachting", "tieten", "Tieten", "gang bang", "op z'n hondjes", "dominicaanse", "penetratie", "erotisch", "erotiek", "slavernij", "gezichtzitten", "mastrubate", "naaktheid", "urinebuis", "stripmeisjes") :
                Arrays.asList("Anaal", "orgasme", "porno", "pijpbeurt", "iwank", "creampie", "cumshots"
                        , "gangbang", "handjob", "lesbian", "milf", "porno", "nsfw", "swingers",
                        "trio", "deepthroat", "tits", "tit", "pussy", "dildo", "anybunny",
                        "vingeren", "fisting", "neuken", "gapen", "verkrachting", "bdsm",
                        "pissen", "pissen", "bangbros","naakt", "hentai","interraciaal",
                        "likken", "spuiten", "rajwap",  "pornhat", "handjob", "cock", "cocks",
                        "boobies", "Boob", "clit", "clits", "tepels", "tepel", "bikini", "bikinies ",
                        "vagina", "masturberen", "mastrubatie",  "zuigen", "zuigen",
                        "sletten", "slet", "condoom", "condooms", "downblouse", "doggystyle",
                        "penetration", "squirt", "erotic", "erotica", "escort", "uitgebuit", "bondage",
                        "facefuck", "facezitten", "kokhalzen", "masturberen", "mastrubate",
                        "fingering", "scissoring", "kama sutra", "penis", "kamasutra",
                        "zoenen", "lapdance", "borstvoeding", "verleiden", "verleiding",
                        "Naakt", "pissen", "naakt", "slipje", "playboy", "sexy",
                        "urethra", "vaginaal", "stripgirls");
    }

    //EN
    public static List<String> getEnglishLangAdultList(boolean helpUs) {
        // Both English lists mix plain words with site names in mixed case, such as "PornHub",
        // "XXXBunker" and "Watch-My-GF.com". Every entry is stored exactly as typed, including its
        // case and any spaces. Any case folding or trimming is up to the caller. Entries can
        // repeat: "handjob" appears twice in the false list. So size() counts duplicates, and a
        // caller that needs distinct terms has to build a Set. As in the Dutch method, the flag
        // swaps lists rather than extending one. For example, "onlyFans" and "hooker" appear only
        // in the false list, and "milf" only in the true list.
        return !helpUs ? Arrays.asList("orgasm", "porn","blowjob", "creampie", "cumshots"
                , "gangbang", "handjob", "lesbian", "porno", "swingers", "threesome",
                "deepthroat", "tits","pussy", "dildo", "anybunny", "fingering", "fisting", "rape","anal",
                "pornhat", "hentai", "interracial",  "licking",  "squirt", "handjob", "boobies",
                "Boob", "clit", "nipples", "bikini", "rajwap", "vagina", "masturbating",
                "mastrubation","sluts", "penis", "sex videos", "sex video", "hot bikini",
                "hot videos", "nude", "Titties", "gang bang", "downblouse", "doggystyle",
                "penetration", "erotic","erotica", "escort",  "bondage", "facefuck", "facesitting",
                "gagging", "cumming", "mastrubate", "scissoring", "hooker", "naked", "lapdance", "breastfeeding",
                "seduce", "seduction", "Nude", "pissing", "nudity", "panties ", "playboy", "sexy",
                "urethra", "vaginal", "stripgirls", "xhamster", "wowgirls", "xnxx", "xtube", "xvideos",
                "xvideo", "tube8", "PornHub", "XXXBunker","iwank", "RedTube", "AlohaTube", "YouJizz", "DrTuber",
                "SpankWire", "TnaFlix", "Nuvid", "TubeGals", "kama sutra","3Movs", "SexVid", "4Tube", "Thumbzilla", "Slutload", "CamHub", "Empflix",
                "DansMovies", "nsfw","kamasutra", "Fapster", "Spankbang", "RedPorn", "MegaTube", "WatchMyGF", "Nudevista",
                "bdsm", "bangbros", "realitykings", "Badjojo", "FindTubes", "IpTorrents", "PussyTorrent",
                "Freeones", "KindGirls", "SexedChat", "JerkMate", "onlyFans","StripChat", "SlutRoulette",
                "Watch-My-GF", "Watch-My-GF.com", "IKnowThatGirl", "AssOAss", "PunishTube","facialabuse",
                "lobstertube","ZZCartoon", "Gelbooru", "Fakku", "Porcore","Sankakucomplex", "CartoonPorno") :
                Arrays.asList("Anal", "orgasm", "porn","blowjob", "iwank", "creampie", "cumshots"
                        , "gangbang", "handjob", "lesbian", "milf", "porno", "nsfw", "swingers", "threesome",
                        "deepthroat", "tits", "tit","pussy", "dildo", "anybunny", "fingering", "fisting", "rape","bdsm",
                        "pissing", "piss", "bangbros",  "naked", "hentai", "interracial",  "licking",  "squirt", "rajwap",  "cumming", "pornhat", "handjob", "cock", "cocks",
                        "boobies", "Boob", "clit", "clits", "nipples", "nipple", "bikini", "bikinies", "vagina", "masturbating",
                        "mastrubation","sluts", "slut", "condom", "condoms", "downblouse", "doggystyle", "penetration", "squirt",
                        "erotic","erotica", "escort",  "bondage", "facefuck", "facesitting", "gagging", "masturbating",
                        "mastrubate", "fingering", "scissoring","kama sutra", "penis", "kamasutra", "lapdance", "breastfeeding",
                        "seduce", "seduction", "Nude", "pissing", "nudity", "panties", "playboy", "sexy",
                        "urethra", "vaginal", "stripgirls", "xhamster", "wowgirls", "xnxx", "xtube", "xvideos",
                        "xvideo", "sex videos", "sex video", "hot bikini", "hot videos", "tube8", "nude", "Titties", "gang bang",
                        "PornHub", "XXXBunker", "RedTube", "AlohaTube", "YouJizz", "DrTuber", "SpankWire", "TnaFlix",
                        "Nuvid", "TubeGals", "3Movs", "SexVid", "4Tube", "Thumbzilla", "Slutload", "CamHub", "Empflix", "DansMovies",
                        "facialabuse","Fapster", "Spankbang", "RedPorn", "MegaTube", "WatchMyGF", "Nudevista", "realitykings",
                        "Badjojo", "FindTubes", "IpTorrents", "PussyTorrent", "Freeones", "KindGirls", "SexedChat", "JerkMate",
                        "StripChat","SlutRoulette", "Watch-My-GF", "Watch-My-GF.com", "IKnowThatGirl", "AssOAss", "PunishTube","lobstertube",
                        "ZZCartoon", "Gelbooru", "Fakku", "Porcore","Sankakucomplex", "CartoonPorno");
    }

    //Estonian
    public static List<String> getEstonianLangAdultList(boolean helpUs) {
        // The Estonian lists hold native words alongside English ones, such as "porn" and
        // "threesome". A match against these lists may therefore hit English text too. Literals
        // such as "sõrmestus" and "vägistamine" contain non-ASCII letters. The source file has to
        // stay UTF-8 so these strings keep their letters. Each call evaluates a new array literal,
        // so every caller gets its own list. A set on one result never shows up in another
        // caller's list. Within a list, entries such as "alasti" and "võrgutamine" appear more
        // than once.
        return !helpUs ? Arrays.asList("orgasm", "porn","suhu", "creampie", "cumshots", "gangbang", "handjob", "lesbid"
                , "porno", "swingers", "threesome", "deepthroat", "tissid", "pussy", "dildo","anybunny"
                , "sõrmestus", "rusikas", "kurat", "vägistamine", "pornhat", "hentai", "interracial",  "lakkumine",  "massaaž",
                "prits",  "handjob", "boobies", "Boob", "clit","nibud", "bikiinid", "rajwap", "tupp", "masturbeerimine",
                "mastrubatsioon","imemine", "litsid", "peenis", "seksivideod", "seksivideo", "kuumad bikiinid",
                "kuumad videod", "alasti", "Titties", "jõugu pauk", "downblouse", "doggystyle", "dominiiklane",
                "penetratsioon", "erootiline","erootika", "eskort",  "ekspluateeritud", "pärisorjus", "näo keppimine",
                "näoga istumine", "kägistamine", "sperma", "mastrubate", "pissimine", "käärimine", "hoor",
                "alasti", "suudlemine", "veebikaamera", "lapdance", "imetamine", "võrgutamine",
                "võrgutamine", "Alasti", "pissimine", "alastus", "aluspüksid", "playboy",
                "seksikas", "ureetra", "tupe","ribatüdrukud") :
                Arrays.asList("Päraku", "orgasm", "porn","suhu", "iwank", "creampie", "cumshots"
                        , "gangbang", "handjob", "lesbid", "milf", "porno", "nsfw", "swingers", "threesome", "deepthroat",
                        "tits", "tihane", "tuss", "dildo", "anybunny", "sõrmestus", "rusikas", "kurat",
                        "vägistamine", "bdsm", "pissing", "kusi", "bangbros",  "alasti", "hentai",
                        "interracial",  "lakkumine",  "massaaž", "prits",  "rajwap",  "cumming", "pornhat", "käsitöö",
                        "kukk", "kuked", "rinnatükid", "rinnatükk", "klitor", "klitsid", "nibud", "nibu",
                        "munn", "munnid", "bikiinid", "bikinid", "tupp", "masturbeerimine",
                        "mastrubatsioon","imemine", "imemine", "litsid", "lits",  "kondoom",
                        "kondoomid", "downblouse", "doggystyle", "dominikaan", "penetratsioon", "prits",
                        "erootiline","erootika", "eskort",  "ekspluateeritud", "pärisorjus", "näo keppimine",
                        "näoga istumine", "kägisebimine", "masturbeerimine", "mastrubate", "fingering", "pissimine", "käärimine",
                        "kama sutra", "peenis", "kamasutra", "suudlemine", "veebikaamera", "lapdance", "imetamine",
                        "võrgutamine", "võrgutamine", "Alasti", "pissimine", "alastus", "aluspüksid",
                        "playboy", "seksikas", "ureetra", "tupe","ribatüdrukud");
    }

    //Finnish
    public static List<String> getFinnishLangAdultList(boolean helpUs) {
        // Some Finnish entries are multi-word phrases, such as "syvä kurkku" and "kuuma bikinit".
        // They only match text that contains the same spacing, unless the caller normalises
        // whitespace. Both branches contain the same term more than once; for example, "porno"
        // appears twice in each. Anything that counts hits per list entry will count a repeated
        // term once for each copy. "Titties" appears only in the false list and "milf" only in the
        // true list, so the two branches are not nested.
        return !helpUs ? Arrays.asList("orgasmi", "porno", "suihin", "creampie", "cumshots", "gangbang"
                , "handjob", "lesbo", "porno", "parinvaihto", "kolmikko", "syvä kurkku","tissit", "pillu",
                "dildo", "anybunny", "sormitus", "nyrkkinainti", "vittu", "raiskaus", "hentai", "rotujenvälinen",
                "nuoleminen", "hieronta", "suihkuta", "pornhat", "handjob", "boobies", "Boob", "clit",
                "nännit", "bikini","rajwap","emättimen", "masturboinnin", "mastrubationin", "imemisen", "lutkojen", "peniksen","seksivideoiden",
                "seksivideoiden", "kuuma bikinit", "kuumat videot", "alaston", "Titties", "jengi bang", "untuvatakki", "doggystyle","dominikaani",
                "tunkeutuminen", "eroottinen","eroottinen", "escort", "hyväksikäytetty", "orjuus", "facefuck",
                "faceitting", "vaientaminen", "cumming", "mastrubate", "pissaa",
                "sakset", "huora", "alasti", "suudella",
                "verkkokamera", "lapdance", "imetys", "vietellä", "viettely",
                "Alaston", "kusta", "alastomuus", "pikkuhousut", "playboy",
                "seksikäs", "virtsaputki", "emättimen","nauhatytöt") :
                Arrays.asList("Anaali", "orgasmi", "porno", "suihin", "iwank", "creampie", "cumshots"
                        , "gangbang", "handjob", "lesbo", "milf", "porno", "nsfw", "pornhat",
                        "parinvaihto", "kolmikko", "syvä kurkku", "tissit", "tissi", "pillu",
                        "dildo", "anybunny", "sormitus", "nyrkkinainti", "vittu", "raiskaus",
                        "bdsm", "kusta", "kusta", "bangbrot", "alasti", "hentai",
                        "rotujenvälinen", "nuoleminen", "hieronta", "suihkuta", "rajwap",  "cumming",    "handjob",
                        "kukko", "kukot", "tissit", "Boob", "clit", "clits", "nännit", "nänni", "mulkku", "munat", "bikinit", "bikinit",
                        "emätin", "masturboi", "mastrubation", "imevät", "imevät", "lutkat", "lutka",    "kondomi",
                        "kondomit", "untuvatakki", "doggystyle", "dominikaani", "tunkeutuminen", "suihkuta",
                        "eroottinen","eroottinen", "escort",  "hyväksikäytetty", "orjuus", "facefuck",
                        "kasvot istuminen", "vaientelu", "masturboi", "mastrubate", "sormitus",
                        "pissaaminen", "sakset", "huora", "kama sutra", "penis", "kamasutra", "suudella",
                        "verkkokamera", "lapdance", "imetys", "vietellä", "viettely",
                        "Alaston", "kusta", "alastomuus", "pikkuhousut", "playboy",
                        "seksikäs", "virtsaputki", "emättimen", "nauhatytöt");
    }

    //FR
    public static List<String> getFrenchLangAdultList(boolean helpUs) {
       // The French lists include both accented and unaccented spellings, such as "pénis" next to
       // English "penis"-like forms like "penetration". Accents are part of the stored strings. So
       // a match on "é" will not also catch "e" unless the caller strips diacritics. In the false
       // list, "clito", "branlette" and "porno" each appear twice. Capitalised "Anal" is only in
       // the true list, and "baise" is only in the false one. As with the other methods, the
       // returned list is fixed-size and new on every call.
       return !helpUs ? Arrays.asList("orgasme", "porno", "pipe", "amateur", "creampie", "éjaculations", "gangbang"
               , "branlette", "lesbienne", "porno", "échangistes", "trio", "gorge profonde","seins","chatte",
               "gode", "anybunny", "doigté", "fisting", "baise", "bouche bée", "viol",
               "hentai", "interracial",  "lécher",  "vierge",
               "bite", "pornhat", "branlette", "coq","fous","boob", "clito", "mamelons", "bikini",
               "rajwap","vagin", "se masturber", "mastrubation","clito", "sucer", "salopes", "pénis",
               "vidéos de sexe", "vidéo de sexe", "hot bikini", "hot videos", "nude", "Titties", "gang bang", "downblouse", "doggystyle",
               "penetration", "erotic","erotica", "escorte",  "exploité", "bondage", "facefuck", "facesitting",
               "bâillonnement", "mastrubate", "pipi", "ciseaux", "talonneur", "baiser",
               "lapdance", "allaitement", "séduire", "séduction", "pisser",
               "nudité", "culotte", "playboy", "sexy", "urètre",
               "vaginal", "stripgirls") :
               Arrays.asList("Anal", "orgasme", "porno", "pipe", "amateur", "iwank", "creampie", "éjaculations"
                       , "gangbang", "branlette","lesbienne", "milf", "porno", "nsfw", "échangistes", "trio", "gorge profonde", "seins", "mésange",
                       "chatte", "gode", "anybunny", "vierge", "doigté", "fisting", "viol",
                       "bdsm", "pissing", "piss", "bangbros",  "naked", "hentai",
                       "interracial",  "lécher",  "vierge",  "rajwap",  "pornhat", "branlette",
                       "coq", "coqs","fous","boob", "clitoris", "mamelons", "mamelon", "bite", "bites", "bikini",
                       "bikinies ", "vagin", "se masturber", "mastrubation","clito","sucer", "salopes", "salope", "préservatif", "préservatifs",
                       "downblouse", "doggystyle", "penetration", "squirt", "erotic","erotica", "escorte",
                       "exploité", "bondage", "facefuck", "facesitting", "bâillonnement", "se masturber", "mastrubate",
                       "doigté", "pipi", "ciseaux", "talonneur", "kama sutra", "pénis", "kamasutra", "baisers",
                       "lapdance", "allaitement", "séduire", "séduction", "pisser",
                       "nudité", "culotte", "playboy", "sexy", "urètre",
                       "vaginal", "stripgirls");
    }
}
