/*
 * Supplies hard-coded lists of adult-content keywords, one static method per language, each taking
 * a single boolean that picks one of two lists written directly in the code. Every method builds
 * its result at call time with Arrays.asList, so each call returns a new fixed-size list, and no
 * method shares state with another or with an earlier call. No code here matches text against the
 * words: a caller picks the method for a language, passes the flag, and does its own comparison
 * with the returned entries. The flag's meaning is set separately in each method, so read the
 * branch rather than trusting the parameter name when changing a caller.
 */
package com.obmefen.blocker.utils;

import java.util.Arrays;
import java.util.List;

/**
 * Declares no fields and no instance logic, so the methods can be called in any order and from any
 * caller without setup. Each method is self-contained, and changing one language's words cannot
 * affect another's result.
 */
public class LoadLanguageHelper {

    // Returns Arabic adult-content keywords; the flag picks one of two keyword sets.
    public static List<String> getArabicLangAdultList(boolean shortList) {
        // A true flag returns the line-12 list, which also carries the Latin-script abbreviations
        // "nsfw" and "milf". A false flag returns the line-14 list, which has neither. Both lists
        // mix Arabic-script entries with Latin-script English terms, so a caller that filters by
        // script would drop part of each list.
        if (shortList) {
            // Arrays.asList keeps entries in source order and keeps repeats; "handjob", for
            // example, appears twice here. So contains("handjob") is true, while indexOf and
            // lastIndexOf return different positions. A caller that needs distinct words must
            // collapse them itself, for example by copying into a Set.
            return Arrays.asList("Anal", "orgasm", "porn", "blowjob", "amateur", "iwank", "creampie", "cumshots", "gangbang", "handjob", "lesbian", "milf", "porno", "nsfw", "العهرة", "الثلاثي", "الحلق العميق", "الثدي", "الحلمة", "الهرة", "دسار", "أني بون", "عذراء", "بالإصبع", "مشعرات", "اللعنة", "تثاءب", "اغتصاب", "بدسم", "التبول", "شخ", "بانجبروس", "عارية", "المتشددين", "هنتاي", "بين الأعراق", "لعق", "تدليك", "عذراء", "راجواب", "pornhat", "handjob", "cock", "cocks", "boobies", "Boob", "clit", "clits", "nipples", "nipple", "bikini", "bikinies ", "المهبل", "استمناء", "mastrubation", "البظر", "مص", "مص", "الفاسقات", "وقحة", "الواقي الذكري", "الواقي الذكري", "downblouse", "doggystyle", "الدومينيكان", "اختراق", "شهواني", "أدب مكشوف", "مرافقة", "مستغلة", "عبودية", "facefuck", "الجلوس على الوجه", "مثلي الجنس", "الإسكات", "استمناء", "mastrubate", "fingering", "scissoring", "hooker", "kama sutra", "penis", "kamasutra", "lapdance", "الرضاعة الطبيعية", "إغواء", "إغواء", "Nude", "pissing", "nudity", "panties", "playboy", "sexy", "urethra", "vaginal", "stripgirls");
        } else {
            // Reached only when shortList is false. Multi-word entries contain spaces, so a caller
            // that splits input on whitespace and compares single tokens could never equal them;
            // matching those needs a substring search over the whole text.
            return Arrays.asList("النشوة الجنسية", "الإباحية", "اللسان", "الهواة", "creampie", "cumshots", "gangbang", "handjob", "lesbian", "porno", "العهرة", "الثلاثي", "الحلق العميق", "الثدي", "كس", "دسار", "anybunny", "بالإصبع", "مشعرات", "اللعنة", "تثاءب", "اغتصاب", "pornhat", "المتشددين", "هنتاي", "بين الأعراق", "لعق", "تدليك", "عذراء", "ديك", "handjob", "cock", "boobies", "Boob", "clit", "nipples", "bikini", "rajwap", "المهبل", "العادة السرية", "الإتقان", "البظر", "المص", "الفاسقات", "القضيب", "مقاطع الفيديو الجنسية", "مقاطع الفيديو الجنسية", "بيكيني ساخن", "مقاطع فيديو ساخنة", "عارية", "حلمات الثدي", "عصابة بانج", "downblouse", "جماع الدبر", "الدومينيكان", "الاختراق", "المثيرة", "الشبقية", "مرافقة", "مستغلة", "عبودية", "facefuck", "الجلوس على الوجه", "الإسكات", "mastrubate", "scissoring", "hooker", "naked", "تقبيل", "كاميرا ويب", "حضن", "إرضاع من الثدي", "إغواء", "إغراء", "Nude", "pissing", "nudity", "panties", "playboy", "sexy", "urethra", "vaginal", "stripgirls");
        }
    }

    public static List<String> getBelarusimLangAdultList(boolean enableAdditional){
        // The primitive boolean parameter cannot be null. A caller passing a null Boolean would
        // instead fail with a NullPointerException while unboxing at the call site, before this
        // test runs.
        if(enableAdditional){
            // The list is built from a new varargs array on each call, so a caller that calls set
            // on the returned list changes only its own copy. Calling add or remove throws
            // UnsupportedOperationException because the list has a fixed size.
            return Arrays.asList("Анал", "аргазм", "порна", "зьменіцца", "iwank", "сперма ў жопе", "камшоты", "сперма", "груповы трах", "мастурбацыя", "лесбіянка", "мамаша","порна",
                    "nsfw", "свінгеры", "тройка", "глыбокая глотка", "цыцкі", "сініца", "шапікі", "фалаімітатар", "любы зайчык", "аплікатура", "фістынг", "ебать", "згвалтаванне", "бдсм",
                    "ссанне", "мача", "бангброс", "голы", "хардкор", "хентай", "міжрасавы сэкс", "лізанне", "масаж", "шпрыц", "раджап", "каммінг", "pornhat",
                    "мастурбацыя", "член", "пеўні", "цыцкі", "цыцкі", "клітар", "клітар", "соскі", "сасок", "член", "член", "бікіні", "бікіні ", "похву",
                    "мастурбацыя", "мастурбацыя", "смактанне", "смактанне", "шлюхі", "шлюха", "прэзерватыў", "прэзерватывы", "пухавая блузка", "сабачы",
                    "дамініканка", "пранікненне", "шпрыц", "эратыка", "эротыка", "суправаджэнне", "эксплуатуецца", "рабства", "выебаны", "сядзенне твараў", "кляпанне",
                    "мастурбацыя", "маструбат", "аплікатура", "мачыцца", "нажніцы", "ххх", "прастытутка", "кама сутра", "пеніс", "камасутра", "пацалункі", "вэб-камера", "лапданс",
                    "грудное гадаванне", "спакушэнне", "спакушэнне", "Аголеная", "пісяе", "аголенасць", "трусікі", "плейбой", "сэксуальная", "ўрэтра", "похва", "стрыпгіз");
        }else {
            // Reached when enableAdditional is false. Several Cyrillic entries repeat, such as the
            // one for breasts written three times, and Arrays.asList keeps every repeat in order.
            return Arrays.asList("аргазм", "порна", "зьменіцца","сперма ў жопе", "камшоты", "груповы трах", "мастурбацыя", "лесбіянка", "порна", "свінгеры", "тройка", "глыбокая глотка", "цыцкі", "шапікі",
                    "фалаімітатар", "любыя зайчыкі", "аплікатура", "фістынг", "ебать", "згвалтаванне", "pornhat", "хардкор", "хентай", "міжрасавы сэкс", "лізанне", "масаж", "шпрыц",
                    "мастурбацыя", "цыцкі", "цыцкі", "клітар", "соскі", "бікіні", "раджпап", "похву", "мастурбацыя", "мастурбацыя", "смактанне", "шлюхі", "пеніс", "сэкс-відэа", "сэкс-відэа",
                    "гарачае бікіні", "гарачае відэа", "аголенае", "цыцкі", "групоўка", "ніжняя блузка", "сабачы", "дамініканка", "пранікненне",
                    "эратыка", "эротыка", "суправаджэнне", "эксплуатуецца", "рабства", "выебаны", "сядзенне твараў", "кляпанне", "каммінг", "дыплом", "маструбат", "мачыцца", "нажніцы", "прастытутка", "голы",
                    "пацалункі", "вэб-камера", "лапданс", "грудное гадаванне", "спакушэнне", "спакушэнне", "Аголеная", "пісяе", "аголенасць", "трусікі", "плейбой", "сэксуальная", "ўрэтра", "похва", "стрыпгіз");
        }
    }

  /**
   * Chooses between two Bulgarian keyword lists based on mIsPluck. A false value gives listDef,
   * and a true value gives listList, which adds "milf", "nsfw", "bdsm" and "iwank". Both branches
   * end in an immediate return, so the method never falls past the if/else.
   */
  public static List<String> getBulgariumLangAdultList(boolean mIsPluck) {
    // The test is negated, so the first block handles the false case; swapping the branches
    // without flipping the condition would invert the result for every caller.
    if (!mIsPluck) {
      // Mixes Cyrillic words with Latin-script English terms such as "creampie" and "handjob", so
      // both scripts must be kept when editing. The source file must be compiled with an encoding
      // that matches how it is saved, or these literals will not hold the intended characters.
      final List<String> listDef = Arrays.asList(
          "оргазъм", "порно", "свирка", "creampie", "cumshots", "gangbang", "handjob", "lesbian", "porno",
          "суингъри", "тройка", "дълбоко гърло", "цици", "путка", "дилдо", "anybunny", "апликатура", "фистинг", "майната", "изнасилване", "хардкор",
          "хентай", "междурасово", "близане", "масаж", "шприц", "handjob", "boobies", "Boob", "clit", "nipples", "bikini", "rajwap", "pornhat",
          "вагина", "мастурбиране", "мастурбация", "смучене", "проститутки", "пенис", "секс видеоклипове", "секс видеоклипове",
          "горещо бикини", "горещи видеоклипове", "голи", "синигери", "банда", "долна блуза", "кучешки стил",
          "доминикански", "проникване", "еротично", "еротика", "ескорт",
          "експлоатиран", "робство",
          "facefuck", "faceitting", "gegging", "cumming", "маструбат", "пикаене", "ножица", "проститутка",
          "гол", "целувка", "уеб камера", "lapdance", "кърмене", "съблазняване", "съблазняване",
          "Голи", "пикане", "голота", "бикини", "плейбой", "секси", "уретра", "вагинални", "стрипгирли"
      );
      return listDef;
    } else {
      // Used when mIsPluck is true. Entries keep their case as written, so "Анално" and "bdsm"
      // keep their capitalization, and a case-sensitive comparison would miss "анално" or "BDSM"
      // in input text.
      final List<String> listList = Arrays.asList(
          "Анално", "оргазъм", "порно", "свирка", "iwank", "creampie", "cumshots", "gangbang", "handjob", "lesbian", "milf", "porno", "nsfw", "суингъри", "тройка", "дълбоко гърло", "цици", "синигер", "путка", "вибратор", "anybunny", "апликатура", "фистинг", "майната", "изнасилване", "bdsm",
          "пикане", "пикня", "bangbros",
          "гол", "хардкор", "хентай", "междурасово", "близане", "масаж", "шприц", "rajwap", "къминг", "pornhat", "handjob", "cock", "cocks", "boobies", "boob", "clit", "clits", "nipples", "nipple", "bikini", "bikinies ",
          "вагина", "мастурбиране", "мастурбация", "смучене", "смучене", "уличници", "уличница", "презерватив",
          "презервативи", "долна блуза", "кучешки стил", "доминикански", "проникване", "шприц", "еротика",
          "еротика", "ескорт", "експлоатиран", "робство", "facefuck", "faceitting",
          "gegging", "мастурбиране", "маструбат", "апликатура", "пикаене",
          "ножица", "ххх", "проститутка", "кама сутра", "пенис",
          "kamasutra", "целуване", "уеб камера", "lapdance", "кърмене",
          "съблазняване", "съблазняване", "Голи", "пикане", "голота",
          "бикини", "плейбой", "секси", "уретра", "вагинални", "стрипгирли"
      );
      // Returns listList, so every call with true yields a new list equal in content to earlier
      // calls but not the same object.
      return listList;
    }
  }

  /**
   * Returns one of two Czech keyword lists. A false mIsPluck yields listDef; a true value yields
   * listList, which begins with "Anal" and adds "milf", "nsfw", "bdsm" and "iwank". The words are
   * fixed in code, so changing the vocabulary means editing these literals.
   */
  public static List<String> getCzechLangAdultList(boolean mIsPluck) {
    // The inverted condition puts the false case first, matching the layout of the Bulgarian and
    // Danish methods that share the same parameter name.
    if (!mIsPluck) {
      // Entries such as "porno" and "erotika" each appear twice. Arrays.asList keeps both, so
      // size() counts repeats, and any caller relying on the size as a count of distinct words
      // would overcount.
      final List<String> listDef = Arrays.asList(
          "orgasmus", "porno", "kouření", "creampie", "výstřiky", "gangbang", "honění",
          "lesbička", "porno", "swingers", "trojka", "hluboko v krku", "kočička", "dildo",
          "anybunny", "prstoklad", "fisting", "kurva", "znásilnění", "hentai", "interracial",
          "lízání", "masáž", "stříkání", "pornhat", "honění", "prsa", "klitoris",
          "bradavky", "bikiny", "rajwap", "vagina", "masturbace", "mastubace",
          "sání", "děvky", "penis", "sexuální videa", "sexuální video", "hot bikini", "hot videos",
          "nude", "Titties", "gang bang", "downblouse", "doggystyle", "dominikán", "penetrace",
          "erotika", "erotika", "escort", "bondage", "facefuck", "Facesitting", "gagging",
          "cumming", "mastrubate", "močení", "nůžky", "šlapka", "nahý", "líbání", "webkamera", "lapdance", "kojení",
          "svést", "svádění", "Nude", "pissing", "nahota", "kalhotky", "playboy",
          "sexy", "močová trubice", "vaginální", "stripgirls"
      );
      // Returns the false-branch list. The caller gets a fixed-size view, so adding custom words
      // means copying it into a new ArrayList first.
      return listDef;
    } else {
      // Selected when mIsPluck is true. It contains Czech words with diacritics, such as "chcaní"
      // and "děvka", and a match against input text written without diacritics would miss them
      // unless the caller normalizes both sides.
      final List<String> listList = Arrays.asList(
          "Anal", "orgasmus", "porno", "kouření", "iwank", "creampie", "cumshots", "gangbang", "honění",
          "lesbička", "milf", "porno", "nsfw", "swingers", "trojka", "hluboko v krku",
          "kozy", "kočička", "dildo", "anybunny", "pornhat", "prstoklad", "fisting", "kurva", "znásilnění", "bdsm",
          "chcaní", "chcaní", "bangbros", "nahý", "hentai", "interracial", "lízání",
          "masáž", "prcek", "rajwap", "cumming", "honění", "kohout", "kohouti", "prsa", "klitoris", "klitoris",
          "bradavky", "bradavka", "čurák", "čuráky", "bikiny", "bikiny ", "vagina",
          "masturbace", "mastubace", "sání", "sát", "děvky", "děvka", "kondom",
          "kondomy", "downblouse", "doggystyle", "dominikán", "penetrace", "stříkání", "erotika",
          "erotika", "escort", "bondage", "facefuck", "Facesitting", "gagging",
          "masturbating", "mastrubate", "prstoklad", "močení", "nůžky", "šlapka", "kama sutra", "penis",
          "kamasutra", "líbání", "webkamera", "lapdance", "kojení", "svést",
          "svádění", "Nude", "pissing", "nahota", "kalhotky", "playboy", "sexy",
          "močová trubice", "vaginální", "stripgirls"
      );
      // Returns the true-branch list; nothing is cached, so repeated calls rebuild it every time.
      return listList;
    }
  }

  /**
   * Returns one of two Danish keyword lists. A false mIsPluck returns listDef, which uses
   * "lesbisk". A true value returns listList, which uses "lesbian" and adds "Anal", "milf",
   * "nsfw", "bdsm" and "kondom".
   */
  public static List<String> getDanishLangAdultList(boolean mIsPluck) {
    // The negated condition routes the false flag into the first block, so listDef is the default
    // that callers get when passing false.
    if (!mIsPluck) {
      // Mixes Danish entries such as "trekant" and "nøgen" with English ones; the letter ø
      // survives only if the file's encoding matches the one used to compile it.
      final List<String> listDef = Arrays.asList(
          "orgasme", "porno", "blowjob", "creampie", "cumshots", "gangbang", "handjob", "lesbisk", "porno", "swingers",
          "trekant", "deepthroat", "bryster", "fisse", "dildo", "anybunny",
          "fingering", "fisting", "voldtægt", "pornhat", "hentai",
          "interracial", "slikning", "sprøjte", "handjob",
          "boobies", "Boob", "clit", "nipples", "bikini", "rajwap",
          "vagina", "onanerer", "mastrubation", "sugende", "sluts", "penis", "sexvideoer", "sexvideo",
          "hot bikini", "hot videos", "nude", "Titties", "gang bang",
          "downblouse", "doggystyle", "penetration", "erotisk", "erotica", "escort", "udnyttet", "bondage",
          "facefuck", "face sitting", "gagging", "cumming",
          "mastrubere", "tisse", "sakse", "luder", "nøgen", "kysse", "lapdance",
          "amning", "forføre", "forførelse", "Nøgen", "pissing",
          "nøgenhed", "trusser", "playboy", "sexet", "urinrør", "vaginal", "stripgirls"
      );
      // Returns listDef unchanged, as a fixed-size list: add and remove throw, while set replaces
      // an element in this call's own copy only.
      return listDef;
    } else {
      // Built when mIsPluck is true. Entries such as "onanerer" and "suger" appear more than once
      // here, and the list keeps every occurrence in order.
      final List<String> listList = Arrays
          .asList("Anal", "orgasme", "porno", "blowjob", "iwank", "creampie", "cumshots", "gangbang", "handjob", "lesbian", "milf",
              "porno", "nsfw", "swingers", "trekant", "deepthroat", "bryster", "tit",
              "fisse", "dildo", "anybunny", "fingering", "fisting", "voldtægt", "bdsm",
              "pissing", "piss", "bangbros", "nøgen", "hentai", "interracial",
              "slikning", "sprøjte", "rajwap", "cumming", "pornhat", "handjob",
              "cock", "cocks", "boobies", "Boob", "clit", "clits",
              "nipples", "nipple", "bikini", "bikinies ", "vagina", "onanerer", "mastrubation",
              "suger", "suger", "sluts", "tøs", "kondom", "kondomer",
              "downblouse", "doggystyle", "penetration", "squirt", "erotisk", "erotica", "escort", "udnyttet",
              "bondage", "facefuck", "face sitting", "gagging", "onanerer", "mastrubere", "fingering",
              "tisse", "sakse", "luder", "kama sutra", "penis", "kamasutra", "kysse",
              "lapdance", "amning", "forføre", "forførelse", "Nøgen", "pissing", "nøgenhed",
              "trusser", "playboy", "sexet", "urinrør", "vaginal", "stripgirls");
      // Returns listList; no branch of this method can yield null or an empty list, because both
      // literals are non-empty.
      return listList;
    }
  }

   // NL
    public static List<String> getDutchLangAdultList(boolean helpUs) {
        // The ternary negates helpUs, so false selects the first list and true selects the second.
        // The first list ends with a run of Dutch terms added after "stripgirls", such as
        // "klaarkomen" and "lesbienne". The second starts with "Anaal" and adds "milf", "nsfw" and
        // "bdsm", which the first lacks.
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
        // The negated ternary gives the first list for a false helpUs and the second for true.
        // Both end in a long run of site and brand names written with mixed capitals, so a
        // case-sensitive match needs the exact casing. The first has lowercase "anal", while the
        // second starts with "Anal" and alone contains "milf" and "condom".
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
        // A false helpUs returns the first list and a true value returns the second, which starts
        // with "Päraku" and adds "milf", "nsfw" and "bdsm". Several Estonian entries such as
        // "alasti" and "võrgutamine" repeat within a list, and the repeats stay in the returned
        // list.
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
        // The negated ternary returns the first list for false and the second for true. Only the
        // second contains "milf", "nsfw" and "bdsm", and it starts with "Anaali". Finnish entries
        // with ä and ö depend on the file being compiled with the encoding it is saved in.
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
       // A false helpUs selects the first list and a true value selects the second, which starts
       // with "Anal" and adds "milf", "nsfw", "bdsm" and "iwank". Both lists contain multi-word
       // entries such as "gorge profonde" and "se masturber", which only a substring search can
       // find in running text.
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

    /**
     * Returns the Georgian adult-content keywords; the extended list when {@code extended} is true.
     */
    public static List<String> getGeorgianLangAdultList(boolean extended) {
        // The if returns early, so control reaches the line-387 list only when extended is true.
        // Any statement inserted between the two returns would run only on that path.
        if (!extended) {
            // Returned for a false flag. Georgian-script entries are mixed with Latin entries such
            // as "cumshots" and "gangbang", and the Georgian word for naked appears three times.
            return Arrays.asList(
                    "ორგაზმი"
                    , "პორნო"
                    , "პირში აღება"
                    , "კრემიანი ტორტი"
                    , "cumshots"
                    , "gangbang"
                    , "handjob"
                    , "lesbian"
                    , "porno"
                    , "swingers"
                    , "სამი ერთად"
                    , "ღრმად პირში"
                    , "ძუძუები"
                    , "საშო"
                    , "dildo"
                    , "anybunny"
                    , "თითი"
                    , "მუშტი"
                    , "ყმაწვილი"
                    , "გაუპატიურება"
                    , "pornhat"
                    , "სექსაობა"
                    , "იაპონური ანიმე"
                    , "რასებს შორის"
                    , "ლპობა"
                    , "მასაჟი"
                    , "ხლართვა"
                    , "ჰანდფორდი"
                    , "ბებიები"
                    , "ბუბი"
                    , "კლიტორი"
                    , "ძუძუს თავი"
                    , "ბიკინი"
                    , "rajwap"
                    , "საშო"
                    , "მასტურბაცია"
                    , "მასტრუბაცია"
                    , "წოვა"
                    , "sluts"
                    , "პენისი"
                    , "sex videos"
                    , "sex video"
                    , "ცხელი ბიკინი"
                    , "ცხელი ვიდეოები"
                    , "შიშველი"
                    , "Titties"
                    , "gang bang"
                    , "downblouse"
                    , "doggystyle"
                    , "penetration"
                    , "erotic"
                    , "erotica"
                    , "ესკორტი"
                    , "ექსპლუატაცია"
                    , "მონობა"
                    , "facefuck"
                    , "პირისპირ"
                    , "gagging"
                    , "cumming"
                    , "მასტრუბატი"
                    , "ქერქი"
                    , "მაკრატელი"
                    , "ჰუკერი"
                    , "შიშველი"
                    , "კოცნა"
                    , "ვებკამერა"
                    , "ლაპდანსი"
                    , "ძუძუთი კვება"
                    , "ცდუნება"
                    , "მაცდუნება"
                    , "შიშველი"
                    , "მოშარდვა"
                    , "სიშიშვლე"
                    , "ტრუსი"
                    , "ფლეიბოი"
                    , "სექსუალური"
                    , "ურეთრა"
                    , "ვაგინალური"
                    , "ზოლები");
        }
        // Reached only when extended is true. This list adds "nsfw" and "iwank", which the false
        // list lacks, and keeps its own repeats, such as two equal entries in a row.
        return Arrays.asList(
                "ანალური"
                , "ორგაზმი"
                , "პორნო"
                , "პირში აღება"
                , "iwank"
                , "კრემიანი კრემი"
                , "კუმშოტი"
                , "კუმი"
                , "განგბანგი"
                , "ჰანდჯობ"
                , "ლესბოსელი"
                , "სექსუალურად მოწიფული"
                , "პორნო"
                , "nsfw"
                , "swingers"
                , "სამი ერთად"
                , "deepthroat"
                , "tits"
                , "tit"
                , "pussy"
                , "dildo"
                , "anybunny"
                , "თითების დაჭერა"
                , "მუშტით ჟღერადობა"
                , "ყმაწვილი"
                , "გაუპატიურება"
                , "სადო-მაზოხი"
                , "მოშარდვა"
                , "მოშარდვა"
                , "ბანგბროსი"
                , "შიშველი"
                , "სექსაობა"
                , "იაპონური ანიმე"
                , "რასებს შორის"
                , "ლპობა"
                , "მასაჟი"
                , "squirt"
                , "rajwap"
                , "cumming"
                , "ჰანდფორდი"
                , "მამალი"
                , "მამლები"
                , "ბებიები"
                , "ბუბი"
                , "კლიტორი"
                , "კლიტები"
                , "ძუძუს თავი"
                , "ძუძუს თავი"
                , "დიკი"
                , "დიკი"
                , "ბიკინი"
                , "ბიკინი"
                , "საშო"
                , "მასტურბაცია"
                , "მასტრუბაცია"
                , "წოვა"
                , "წოვა"
                , "sluts"
                , "slut"
                , "პრეზერვატივი"
                , "პრეზერვატივი"
                , "downblouse"
                , "doggystyle"
                , "penetration"
                , "squirt"
                , "erotic"
                , "erotica"
                , "pornhat"
                , "ესკორტი"
                , "ექსპლუატაცია"
                , "მონობა"
                , "facefuck"
                , "პირისპირ"
                , "gagging"
                , "masturbating"
                , "მასტრუბატი"
                , "თითი"
                , "ქერქი"
                , "მაკრატელი"
                , "კაუჭა"
                , "კამა სუტრა"
                , "პენისი"
                , "კამასუტრა"
                , "კოცნა"
                , "ვებკამერა"
                , "ლაპდანსი"
                , "ძუძუთი კვება"
                , "მაცდუნება"
                , "მაცდუნება"
                , "შიშველი"
                , "მოშარდვა"
                , "სიშიშვლე"
                , "ტრუსი"
                , "ფლეიბოი"
                , "სექსუალური"
                , "ურეთრა"
                , "ვაგინალური"
                , "ზოლები");
    }

    /**
     * Returns the German adult-content keywords; the extended list when {@code extended} is true.
     */
    public static List<String> getGermanLangAdultList(boolean extended) {
        if (!extended) {
            // German nouns are capitalized here, as in "Porno" and "Titten". A caller comparing
            // against lowercased text must lowercase these entries too. Uppercasing instead
            // changes "ß" in "heißer" to "SS", which lengthens the string.
            return Arrays.asList(
                    "Orgasmus"
                    , "Porno"
                    , "Blowjob"
                    , "Amateur"
                    , "Creampie"
                    , "Cumshots"
                    , "Gangbang"
                    , "Handjob"
                    , "Lesben"
                    , "Porno"
                    , "Swinger"
                    , "Dreier"
                    , "Deepthroat"
                    , "Titten"
                    , "Muschi"
                    , "Dildo"
                    , "Anybunny"
                    , "fingern"
                    , "fisten"
                    , "ficken"
                    , "klaffen"
                    , "vergewaltigen"
                    , "Hentai"
                    , "Interracial"
                    , "Lecken"
                    , "Spritzen"
                    , "Jungfrau"
                    , "Schwanz"
                    , "Handjob"
                    , "Schwanz"
                    , "Tölpel"
                    , "Titten"
                    , "Brustwarzen"
                    , "Schwanz"
                    , "Bikini"
                    , "Rajwap"
                    , "Vagina"
                    , "Masturbieren"
                    , "Mastrubation"
                    , "Kitzler"
                    , "Saugen"
                    , "Schlampen"
                    , "Penis"
                    , "Sexvideos"
                    , "Sexvideos"
                    , "heißer Bikini"
                    , "heiße Videos"
                    , "nackt"
                    , "Titten"
                    , "Gangbang"
                    , "Downbluse"
                    , "Doggystyle"
                    , "Dominikaner"
                    , "Penetration"
                    , "Erotik"
                    , "Eskorte"
                    , "ausgenutzt"
                    , "Facefuck"
                    , "Facesitting"
                    , "Würgen"
                    , "pornhat"
                    , "mastrubate"
                    , "pinkeln"
                    , "scheren"
                    , "Nutte"
                    , "nackt"
                    , "Küssen"
                    , "Lapdance"
                    , "Stillen"
                    , "Verführen"
                    , "Verführen"
                    , "Nude"
                    , "Pissen"
                    , "Nacktheit"
                    , "Höschen"
                    , "Playboy"
                    , "sexy"
                    , "Harnröhre"
                    , "Vaginal"
                    , "Stripgirls");
        }
        // The extended list adds "Milf", "Nsfw", "bdsm", "iwank" and "Cum", with capitals kept
        // exactly as written. "Nsfw" therefore differs from "nsfw" in other languages' lists under
        // a case-sensitive comparison.
        return Arrays.asList(
                "Anal"
                , "Orgasmus"
                , "Porno"
                , "Blowjob"
                , "Amateur"
                , "iwank"
                , "Creampie"
                , "Cumshots"
                , "Cum"
                , "Gangbang"
                , "Handjob"
                , "Lesben"
                , "Milf"
                , "Porno"
                , "Nsfw"
                , "Swinger"
                , "Dreier"
                , "Deepthroat"
                , "Titten"
                , "Meise"
                , "Muschi"
                , "Dildo"
                , "Anybunny"
                , "Jungfrau"
                , "fingern"
                , "fisten"
                , "ficken"
                , "gaffen"
                , "vergewaltigen"
                , "bdsm"
                , "pissen"
                , "bangbros"
                , "nackt"
                , "Hentai"
                , "Interracial"
                , "Lecken"
                , "Spritzen"
                , "Jungfrau"
                , "Rajwap"
                , "Handjob"
                , "Schwanz"
                , "Schwänze"
                , "Tölpel"
                , "Titten"
                , "Kitzler"
                , "Nippel"
                , "Schwanz"
                , "Schwänze"
                , "Bikini"
                , "Bikinies"
                , "Vagina"
                , "Masturbieren"
                , "Mastrubation"
                , "Kitzler"
                , "Saugen"
                , "Schlampen"
                , "Schlampe"
                , "Kondom"
                , "Kondome"
                , "pornhat"
                , "Downbluse"
                , "Doggystyle"
                , "Dominikaner"
                , "Penetration"
                , "Squirt"
                , "Erotik"
                , "Escort"
                , "ausgebeutet"
                , "Facefuck"
                , "Facesitting"
                , "Homosexuell"
                , "Würgen"
                , "Masturbieren"
                , "Mastrubat"
                , "Fingersatz"
                , "Pinkeln"
                , "Scheren"
                , "Nutte"
                , "Kama Sutra"
                , "Penis"
                , "Kamasutra"
                , "Küssen"
                , "Lapdance"
                , "Stillen"
                , "Verführen"
                , "Verführen"
                , "Nude"
                , "Pissen"
                , "Nacktheit"
                , "Höschen"
                , "Playboy"
                , "sexy"
                , "Harnröhre"
                , "Vaginal"
                , "Stripgirls");
    }

    public static List<String> getHungaryLangAdultList(boolean lang) {

        // Comparing with == false is equivalent to testing !lang for a primitive boolean. There is
        // no third case, so the else covers exactly the true value.
        if (lang == false) {
            // The false-branch list. Entries such as "maszturbálás" and "szexvideók" appear twice
            // in a row, and Arrays.asList keeps both occurrences.
            return Arrays.asList("orgazmus",
                    "pornó",
                    "szopás",
                    "creampie", "cumshots",
                    "gruppen",
                    "kézimunka",
                    "leszbikus",
                    "pornó",
                    "swingerek",
                    "hármasban",
                    "mélytorok",
                    "cicik",
                    "punci",
                    "vibrátor",
                    "bármelyik nyuszi",
                    "fogás",
                    "öklözés",
                    "fasz",
                    "nemi erőszak",
                    "pornhat",
                    "hentai",
                    "fajok",
                    "nyalás",
                    "masszázs",
                    "spriccel",
                    "kézimunka",
                    "mellek",
                    "Boob",
                    "csikló",
                    "mellbimbók",
                    "bikini",
                    "rajwap",
                    "hüvely",
                    "maszturbálás",
                    "maszturbálás",
                    "szopás",
                    "ribancok",
                    "pénisz",
                    "szexvideók",
                    "szexvideók",
                    "forró bikini",
                    "forró videók",
                    "meztelen",
                    "Cicik",
                    "bandabumm",
                    "downblouse",
                    "doggystyle",
                    "penetration",
                    "erotikus",
                    "erotika",
                    "kíséret",
                    "kihasználva",
                    "rabság",
                    "arcfasz",
                    "arcra nézés",
                    "öklendezés",
                    "élvezéssel", "mastrubate",
                    "pisilés", "olló",
                    "kurva", "meztelen", "csókolózás",
                    "webkamera", "lapdance",
                    "szoptatás", "csábítás", "csábítás",
                    "Meztelen", "pisi", "meztelenség",
                    "bugyi", "playboy", "szexi",
                    "húgycső", "hüvelyi", "sztriptízlányok");
        } else {
            // Chosen when lang is true. It repeats several entries, for example "mellbimbók" and
            // "szopás", so the list is not a set of unique words.
            return Arrays.asList("Anális", "orgazmus",
                    "pornó",
                    "szopás",
                    "iwank",
                    "creampie", "cumshots",
                    "gruppen",
                    "kézimunka",
                    "leszbikus",
                    "milf",
                    "pornó",
                    "nsfw",
                    "swingerek",
                    "hármasban",
                    "mélytorok",
                    "mellek",
                    "cinege",
                    "punci",
                    "vibrátor",
                    "bármelyik nyuszi",
                    "fogás",
                    "öklözés",
                    "fasz",
                    "nemi erőszak",
                    "bdsm",
                    "pisilés",
                    "pisi",
                    "bangbros",
                    "meztelen",
                    "hentai",
                    "fajok közti",
                    "nyalás",
                    "masszázs",
                    "spriccel",
                    "rajwap",
                    "élvezéssel",
                    "kézimunka",
                    "kakas",
                    "kakasok",
                    "mellek",
                    "Boob",
                    "csikló",
                    "csiklók",
                    "mellbimbók",
                    "mellbimbók",
                    "fasz", "farkak",
                    "bikini",
                    "bikinik",
                    "hüvely",
                    "maszturbálás",
                    "maszturbálás",
                    "szopás",
                    "szopás",
                    "ribancok",
                    "ribanc",
                    "óvszer",
                    "óvszerek",
                    "downblouse",
                    "doggystyle",
                    "penetration",
                    "spriccel",
                    "erotikus",
                    "erotika",
                    "pornhat",
                    "kíséret",
                    "kizsákmányolt",
                    "rabság",
                    "arcfasz",
                    "arcra nézés",
                    "öklendezés", "maszturbálás",
                    "mastrubate", "fogás",
                    "pisilés",
                    "ollózás", "kurva",
                    "kama sutra",
                    "pénisz",
                    "kamaszutra",
                    "csókolózás",
                    "webkamera",
                    "laptánc",
                    "szoptatás",
                    "elcsábítás",
                    "csábítás",
                    "Meztelen", "pisi",
                    "meztelenség",
                    "bugyi", "playboy",
                    "szexi",
                    "húgycső",
                    "hüvelyi",
                    "sztriptízlányok");
        }
    }

    public static List<String> getIcelandicLangAdultList(boolean lang) {

        // A primitive boolean, so the else branch is taken exactly when lang is true.
        if (lang == false) {
            // Mixes Icelandic entries that use letters such as þ and ð with English ones; these
            // letters need an encoding-consistent build to stay correct.
            return Arrays.asList("fullnæging",
                    "klám",
                    "blowjob",
                    "creampie", "cumshots",
                    "gangbang",
                    "handjob",
                    "lesbian",
                    "porno",
                    "sveiflur",
                    "þríhyrningur",
                    "djúpur hálsi",
                    "tits",
                    "kisa",
                    "dildó",
                    "anybunny",
                    "fingra", "hnefa",
                    "fokk",
                    "nauðga",
                    "pornhat",
                    "harðkjarna",
                    "hentai",
                    "kynþáttur",
                    "sleikja",
                    "nudd", "spreyja",
                    "handjob",
                    "boobies",
                    "Boob",
                    "clit",
                    "geirvörtur",
                    "bikini",
                    "rajwap",
                    "leggöng",
                    "sjálfsfróun",
                    "mastrubation",
                    "sog", "druslur",
                    "typpið", "kynlífsmyndbönd",
                    "kynlífsmyndband",
                    "heitt bikiní",
                    "heitt myndband",
                    "nakið",
                    "Titties", "gang bang",
                    "downblouse", "doggystyle",
                    "penetration", "erotic", "erotica",
                    "fylgdarmaður", "nýttur",
                    "ánauð",
                    "andlitsfuck", "andlitssitning",
                    "gagging", "cumming",
                    "mastrubate", "pissa",
                    "scissoring", "nakinn",
                    "kyssa", "vefmyndavél",
                    "lapdance", "brjóstagjöf",
                    "tæla", "tæla", "Nekt",
                    "pissandi", "nekt", "nærbuxur",
                    "playboy", "kynþokkafullt",
                    "þvagrás", "leggöng",
                    "stripgirls");
        } else {
            // True-branch list. It writes the duplicated entries "tæla" and "sog" twice, and both
            // occurrences appear in the returned list.
            return Arrays.asList("Anal",
                    "fullnæging",
                    "klám",
                    "blowjob", "iwank",
                    "creampie", "cumshots",
                    "gangbang",
                    "handjob",
                    "lesbian",
                    "milf",
                    "porno",
                    "nsfw",
                    "sveiflur",
                    "þríhyrningur",
                    "djúpur háls",
                    "tits",
                    "tit",
                    "kisa", "dildó",
                    "anybunny", "fingering",
                    "hnefahögg",
                    "fokk", "nauðgun",
                    "bdsm", "pissing",
                    "piss", "bangbros",
                    "nakinn", "harðkjarna",
                    "hentai", "kynþáttur",
                    "sleikja", "nudd",
                    "spreyja", "rajwap",
                    "cumming", "handjob",
                    "hani", "hanar",
                    "boobies", "Boob",
                    "clit", "clits",
                    "geirvörtur",
                    "geirvörta", "bikini",
                    "bikinies ", "leggöng",
                    "sjálfsfróun", "mastrubation",
                    "sog", "sog", "drusla",
                    "drusla", "smokkur",
                    "smokkur", "downblouse",
                    "doggystyle", "penetration", "squirt",
                    "erotic", "erotica",
                    "pornhat", "fylgdarmaður",
                    "nýttur", "ánauð",
                    "andlitsfuck", "andlitssitning",
                    "gagging", "sjálfsfróun", "mastrubate",
                    "fingering", "pissa",
                    "scissoring", "kama sutra",
                    "typpið", "kamasutra",
                    "kyssa", "vefmyndavél",
                    "lapdance", "brjóstagjöf",
                    "tæla", "tæla", "Nekt",
                    "pissandi", "nekt",
                    "nærbuxur", "playboy",
                    "kynþokkafullt", "þvagrás",
                    "leggöng", "stripgirls");
        }
    }

    /**
     * A false lang returns the line-951 list; true returns the line-988 list, which starts with
     * "Anal" and adds "milf", "nsfw", "bdsm", "iwank" and "rape", while keeping the Irish entries.
     */
    public static List<String> getIrishLangAdultList(boolean lang) {

        // Checks the false case first; swapping the branch bodies would change what every existing
        // caller receives.
        if (lang == false) {
            // Mostly English terms plus Irish ones such as "leispiach" and "faighne". "faighne"
            // appears twice, and both copies are kept.
            return Arrays.asList("orgasm", "porn",
                    "blowjob", "creampie",
                    "cumshots", "gangbang",
                    "handjob", "leispiach",
                    "porno", "swingers",
                    "threesome", "deepthroat",
                    "tits", "pussy", "dildo",
                    "anybunny", "fingering",
                    "fisting", "éigniú",
                    "hentai", "interracial",
                    "licking", "squirt",
                    "pornhat", "handjob",
                    "boobies", "Boob",
                    "clit", "nipples",
                    "bikini", "rajwap",
                    "faighne", "masturbating",
                    "mastrubation", "sluts",
                    "penis", "videos sex",
                    "video sex", "bikini te",
                    "físeáin te", "nude",
                    "Titties", "gang bang",
                    "downblouse", "doggystyle",
                    "penetration", "erotic",
                    "erotica", "coimhdeacht",
                    "saothraithe", "ngéibheann",
                    "facefuck", "faceitting",
                    "gagging", "cumming",
                    "mastrubate", "scissoring",
                    "naked", "pógadh",
                    "ceamara gréasáin", "lapdance",
                    "beathú cíche", "seduce",
                    "meabhlú", "Nude", "pissing",
                    "nudity", "mionbhrístíní",
                    "playboy", "sexy",
                    "urethra", "faighne",
                    "stripgirls");
        } else {
            // Selected when lang is true. Entries are case-sensitive as written, so "Nude" and
            // "nudity" remain distinct strings rather than one case-folded word.
            return Arrays.asList("Anal",
                    "orgasm", "porn",
                    "blowjob", "iwank",
                    "creampie", "cumshots",
                    "gangbang", "handjob",
                    "leispiach", "milf",
                    "porno", "nsfw",
                    "swingers", "threesome",
                    "deepthroat", "tits",
                    "tit", "pussy",
                    "dildo", "anybunny",
                    "fingering", "fisting",
                    "rape", "bdsm",
                    "pissing", "piss",
                    "bangbros", "naked",
                    "hentai", "interracial",
                    "licking", "squirt",
                    "rajwap", "cumming",
                    "pornhat", "handjob",
                    "coileach", "coiligh",
                    "boobies", "Boob",
                    "clit", "clits",
                    "nipples", "nipple",
                    "bikini", "bikinies ",
                    "faighne", "masturbating",
                    "mastrubation", "sluts",
                    "slut", "condom",
                    "coiscíní", "downblouse",
                    "doggystyle", "penetration",
                    "squirt", "erotic",
                    "erotica", "coimhdeacht",
                    "saothraithe", "ngéibheann",
                    "facefuck", "aghaidheanna",
                    "gagging", "masturbating",
                    "mastrubate", "fingering",
                    "scissoring", "kama sutra",
                    "penis", "kamasutra",
                    "lapdance", "beathú cíche",
                    "seduce", "seduction",
                    "Nude", "pissing",
                    "nudity", "mionbhrístíní",
                    "playboy", "sexy",
                    "urethra", "faighne",
                    "stripgirls");
        }
    }

    /**
     * Returns one of two Italian keyword lists. A false lang gives the line-1038 list; true gives
     * the line-1076 list, which starts with "Anale" and adds "milf", "nsfw", "bdsm" and "iwank".
     */
    public static List<String> getItalianLangAdultList(boolean lang) {

        // The == false comparison routes the false flag into the first block.
        if (lang == false) {
            // Used for a false lang. The entry "video di sesso" appears twice in a row, and
            // Arrays.asList keeps both.
            return Arrays.asList("orgasmo",
                    "pompino", "dilettante",
                    "sborrata", "sborrate",
                    "gangbang", "sega",
                    "lesbica", "porno", "scambisti",
                    "trio", "gola profonda",
                    "tette", "figa", "dildo",
                    "anybunny", "diteggiatura",
                    "fisting", "stupro",
                    "pornhat", "hentai",
                    "interrazziale", "leccare", "massaggio",
                    "schizzi", "vergine",
                    "cazzo", "cock", "boobies",
                    "Boob", "clit", "capezzoli",
                    "bikini", "rajwap",
                    "vagina", "masturbarsi", "mastrubazione",
                    "clitoride", "succhiare",
                    "troie", "pene",
                    "video di sesso",
                    "video di sesso",
                    "hot bikini",
                    "hot videos", "nude",
                    "Titties", "gang bang",
                    "downblouse", "doggystyle",
                    "penetration",
                    "erotic", "erotica",
                    "escort", "sfruttato",
                    "bondage", "facefuck",
                    "facesitting", "bavaglio",
                    "mastrubate", "pipì",
                    "scissoring", "hooker",
                    "naked", "lapdance", "allattamento al seno",
                    "sedurre", "seduzione",
                    "Nudo", "pissing",
                    "nudità", "mutandine",
                    "playboy", "sexy", "uretra",
                    "vaginale", "stripgirls");
        } else {
            // The true-branch list. It includes both "cock" and "cocks", so a substring matcher
            // would hit "cock" inside "cocks" as well, while an exact comparison treats them
            // separately.
            return Arrays.asList("Anale",
                    "orgasmo", "pompino", "amatoriale",
                    "iwank", "sborrata",
                    "sborrate", "gangbang",
                    "sega", "lesbica", "milf", "porno",
                    "nsfw", "scambisti", "trio",
                    "gola profonda", "tette",
                    "tit", "figa", "dildo",
                    "anybunny", "fisting", "cazzo",
                    "stupro", "bdsm",
                    "pissing", "piss",
                    "bangbros", "naked",
                    "hentai", "interrazziale",
                    "leccare", "massaggio",
                    "schizzare", "vergine",
                    "rajwap", "cock", "cocks",
                    "boobies", "Boob", "clit",
                    "clits", "capezzoli",
                    "capezzolo", "bikini",
                    "bikinies ", "vagina",
                    "masturbarsi", "mastrubazione",
                    "clitoride", "succhiare",
                    "troie", "troia", "preservativo",
                    "preservativi", "downblouse",
                    "doggystyle", "penetration",
                    "squirt", "erotic",
                    "erotica", "pornhat",
                    "escort", "sfruttato",
                    "bondage", "facefuck",
                    "facesitting", "bavaglio",
                    "masturbarsi", "mastrubate",
                    "diteggiatura", "pipì",
                    "scissoring", "hooker",
                    "kama sutra", "penis",
                    "kamasutra", "baciare",
                    "lapdance", "allattamento al seno",
                    "sedurre", "seduzione",
                    "Nudo", "pissing",
                    "nudità", "mutandine", "playboy",
                    "sexy", "uretra",
                    "vaginale", "stripgirls");
        }
    }

    /**
     * Returns one of two Japanese keyword lists. A false lang gives the line-1123 list; true gives
     * the line-1154 list, which adds "nsfw" alongside its Japanese and English entries.
     */
    public static List<String> getJapaneseLangAdultList(boolean lang) {

        // For a primitive boolean, this single comparison fully decides which list is returned.
        if (lang == false) {
            // Japanese text has no spaces between words, so a caller that splits input on
            // whitespace would not isolate these entries. Matching them needs a substring search;
            // the Latin entries "swingers" and "dildo" are mixed in as well.
            return Arrays.asList("オーガズム", "ポルノ",
                    "フェラ", "中出し",
                    "中出し", "輪姦",
                    "手コキ", "レズビアン",
                    "ポルノ", "swingers",
                    "threesome", "deepthroat",
                    "tits", "pussy", "dildo",
                    "anybunny", "手マン",
                    "フィスティング", "ファック",
                    "ギャップ", "レイプ",
                    "ハードコア", "変態", "異人種間",
                    "舐め", "マッサージ", "潮吹き",
                    "手コキ", "ブービー", "おっぱい",
                    "クリトリス", "乳首", "ビキニ",
                    "ラジワップ", "膣", "自慰行為",
                    "オナニー", "しゃぶり", "痴女",
                    "ペニス", "セックス動画", "セックス動画",
                    "ホットビキニ", "ホットビデオ",
                    "ヌード", "おっぱい", "ギャングバング",
                    "downblouse", "doggystyle",
                    "penetration", "erotic", "erotica",
                    "護衛", "搾取", "ボンデージ",
                    "フェイスファック", "顔面騎乗",
                    "猿轡", "マストルベート", "おしっこ",
                    "シザリング", "フッカー", "裸",
                    "キス", "ウェブカメラ", "ラップダンス",
                    "母乳育児", "誘惑", "誘惑", "ヌード",
                    "ピッシング", "ヌード", "パンティー",
                    "プレイボーイ", "セクシー", "尿道", "膣",
                    "ストリップガール");
        } else {
            // Chosen for a true lang. Several Japanese entries appear twice in succession, and
            // each occurrence is kept in the returned list.
            return Arrays.asList("アナル", "オーガズム",
                    "ポルノ", "フェラ",
                    "イワンク", "中出し",
                    "中出し", "ごっくん",
                    "輪姦", "手コキ",
                    "レズビアン", "熟女",
                    "ポルノ", "nsfw", "swingers",
                    "threesome", "deepthroat", "tits",
                    "tit", "pussy", "dildo", "anybunny",
                    "手マン", "フィスティング", "ファック",
                    "ギャップ", "レイプ", "緊縛", "放尿",
                    "小便", "バンブロス", "裸", "ハードコア",
                    "変態", "異人種間", "舐め", "マッサージ",
                    "潮吹き", "ラジワップ", "手コキ",
                    "チンポ", "チンポ", "おっぱい",
                    "おっぱい", "クリトリス", "クリトリス",
                    "乳首", "乳首", "ディック", "ディック",
                    "ビキニ", "ビキニ", "膣",
                    "自慰行為", "オナニー", "しゃぶり",
                    "しゃぶり", "痴女", "痴女",
                    "コンドーム", "コンドーム", "downblouse",
                    "doggystyle", "penetration", "squirt",
                    "erotic", "erotica", "護衛",
                    "搾取", "ボンデージ",
                    "フェイスファック", "顔面騎乗", "ゲイ",
                    "猿轡", "自慰行為",
                    "mastrubate", "fingering", "scissoring",
                    "hooker", "kama sutra",
                    "penis", "kamasutra", "lapdance",
                    "breastfeeding", "seduce",
                    "seduction", "ヌード", "ピッシング",
                    "ヌード", "パンティー", "プレイボーイ",
                    "セクシー", "尿道",
                    "膣", "ストリップガール");
        }
    }

    /**
     * Returns one of two Persian keyword lists. A false removeAntiSocialWords returns the
     * line-1193 list; true returns the line-1209 list, which adds "milf", "nsfw", "iwank" and an
     * uppercase "BDSM".
     */
    public static List<String> getPersianLangAdultList(boolean removeAntiSocialWords) {
        // The negation puts the false case first; the parameter name describes neither list, so
        // rely on this test when wiring callers.
        if (!removeAntiSocialWords) {
            // Mixes Persian-script entries with Latin ones such as "creampie" and "mastrubate";
            // Persian text runs right to left, but the strings are stored in logical order, so
            // comparison does not depend on display direction.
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
            // True-branch list. "BDSM" is uppercase here, unlike the lowercase "bdsm" in other
            // languages, so case-sensitive matching treats them as different strings.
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
     * A false removeAntiSocialWords returns the line-1232 list; true returns the line-1249 list,
     * which adds "Anal", "iwank", "nsfw" and "bdsm".
     */
    public static List<String> getPolandLangAdultList(boolean removeAntiSocialWords) {
        // The negated test puts the false case first, so the default list comes first and the
        // extended words come second.
        if (!removeAntiSocialWords) {
            // Polish entries with ł, ą and ę need the source encoding to match its build encoding.
            // "majtki " ends with a space, and a trimmed comparison would not equal it.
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
            // Used when the flag is true. The same word may appear twice, as "cyce" does, and the
            // fixed-size list keeps both.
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
     * A false removeAntiSocialWords gives the line-1272 list; true gives the line-1288 list, which
     * starts with "Anal" and adds "milf", "nsfw", "bdsm" and "iwank".
     */
    public static List<String> getPortLangAdultList(boolean removeAntiSocialWords) {
        // The negation sends the false flag to the first block; keep that order in mind when
        // editing either list.
        if (!removeAntiSocialWords) {
            // The false-branch list. "pau" and "clitóris" each appear twice. Accented letters such
            // as in "pênis" differ from their unaccented forms under plain string comparison.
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
            // Chosen for a true flag. It keeps "mijando" in more than one position, and the
            // returned list holds every occurrence in source order.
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
     * A false removeAntiSocialWords returns the line-1312 list; true returns the line-1327 list,
     * which starts with "Anal" and adds "milf", "nsfw", "bdsm" and "iwank".
     */
    public static List<String> getRomanianLangAdultList(boolean removeAntiSocialWords) {
        // The branch test is negated, so the false case is written first and the true case falls
        // to the else.
        if (!removeAntiSocialWords) {
            // Romanian entries use ț and ș. A caller matching input typed with cedilla forms or
            // without diacritics must normalize both sides, because these are different
            // characters.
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
            // The true-branch list. "curvă" and "țâțe" each appear several times, and
            // Arrays.asList keeps all of them.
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

    /**
     * Both lists come from one ternary. A false isExceptVideos returns the first list and true
     * returns the second. Each list mixes Cyrillic words with a run of Latin site and brand names.
     * The first has "NSFW" and "бдсм"; the second adds "MILF" and "Cum".
     */
    public static List<String> getRussianLangAdultList(boolean isExceptVideos) {
        // The whole choice sits on one line, so a new entry must go inside the right Arrays.asList
        // call. The first call runs up to the colon, and the second follows it. Misplacing an
        // entry moves it to the list for the other flag value.
        return !isExceptVideos ? Arrays.asList("Оргазм", "порно", "минет", "любитель", "Creampie", "камшотами", "групповуха", "мастурбирует", "лесбиянка", "мамаша", "порно", "свингеры", "втроем", "глубокая глотка", "сиськи", "киска", "фаллоимитатор", "anybunny", "дрочит", "фистинг", "ебать", "зева", "изнасилование", "хардкор", "хентай", "межрасовый", "лизать", "массаж", "сквирт", "девственница", "петух", "мастурбирует", "петух", "сиськи", "сиська", "клитор", "соски", "член", "бикини", "rajwap", "вагина", "мастурбация", "мастурбация", "клитор", "сосание", "неряхи", "пенис", "секс видео", "секс видео", "горячие бикини", "горячие видео", "сиськи", "групповуха", "pornhat", "downblouse", "doggystyle", "проникновение", "эротика", "эротика", "эскорт", "эксплуатируемый", "рабство", "facefuck", "Facesitting", "Gagging", "мастурбировать", "мочиться", "ножницы", "проститутка", "голый", "поцелуи", "веб-камера", "lapdance", "грудное вскармливание", "соблазнить", "соблазнение", "Обнаженная", "писающий", "обнаженная натура", "трусики", "плейбой", "сексуальный", "уретра", "вагинальный", "стриптизерш", "xhamster", "wowgirls", "xnxx", "xtube", "xvideos", "xvideo", "tube8", "PornHub", "XXXBunker", "iwank", "RedTube", "AlohaTube", "YouJizz", "DrTuber", "SpankWire", "TnaFlix", "Nuvid", "TubeGals", "Камасутра", "3Movs", "SexVid", "4Tube", "Thumbzilla", "Slutload", "CamHub", "Empflix", "DansMovies", "Фукс", "NSFW", "Камасутра", "Fapster", "Spankbang", "RedPorn", "MegaTube", "WatchMyGF", "Nudevista", "бдсм", "Bangbros", "ххх", "Badjojo", "FindTubes", "IpTorrents", "PussyTorrent", "Сайты супермоделей", "KindGirls", "Кулачки", "SexedChat", "JerkMate", "StripChat", "SlutRoulette", "Часы-My-GF", "Watch-My-GF.com", "IKnowThatGirl", "AssOAss", "PunishTube", "Lobstertube", "ZZCartoon", "Gelbooru", "Fakku", "Porcore", "Sankakucomplex", "CartoonPorno") : Arrays.asList("Анал", "оргазм", "порно", "минет", "любитель", "iwank", "Creampie", "Cumshots", "Cum", "Gangbang", "Handjob", "Lesbian", "MILF", "Porno", "NSFW","свингеры", "втроем", "глубокая глотка", "сиськи", "синица", "киска", "фаллоимитатор", "anybunny", "девственница", "дрочит", "фистинг", "ебать", "зияют", "изнасиловать", "бдсм", "писает", "мочить", "bangbros", "голый", "хардкор", "хентай", "межрасовый", "лизать", "массаж", "сквирт", "девственница", "rajwap", "мастурбирует", "петух", "петухи", "сиськи", "сиська", "клитор", "клиторы", "соски", "сосок", "член", "член", "бикини", "бикини", "влагалище", "мастурбация", "мастурбация", "клитор", "сосание", "сосание", "шлюхи", "шлюха", "презерватив", "презервативы", "downblouse", "doggystyle", "проникновение", "squirt", "erotic", "erotica", "pornhat", "эскорт", "эксплуатируемый", "рабство", "фейсфук", "фейсситтинг", "гей", "давка", "мастурбация", "мастурбировать", "дрочит", "мочиться", "ножницами", "ххх", "проститутка", "камасутра", "пенис", "kamasutra", "поцелуи", "веб-камера", "lapdance", "кормление грудью", "соблазнить", "соблазнение", "Обнаженная", "писающий", "обнаженная натура", "трусики", "плейбой", "сексуальный", "уретра", "вагинальный", "стриптизерш", "xhamster", "wowgirls", "xnxx", "xtube", "xvideos", "xvideo", "sex videos", "sex video", "горячие бикини", "горячие видео", "tube8", "обнаженные", "сиськи", "групповуха", "PornHub", "XXXBunker", "RedTube", "AlohaTube", "YouJizz", "DrTuber", "SpankWire", "TnaFlix", "Nuvid", "TubeGals", "3Movs", "SexVid", "4Tube", "Thumbzilla", "Slutload", "CamHub", "Empflix", "DansMovies", "Фукс", "Fapster", "Spankbang", "RedPorn", "MegaTube", "WatchMyGF", "Nudevista", "Badjojo", "FindTubes", "IpTorrents", "PussyTorrent", "Сайты супермоделей", "KindGirls", "Кулачки", "SexedChat", "JerkMate", "StripChat", "SlutRoulette", "Часы-My-GF", "Watch-My-GF.com", "IKnowThatGirl", "AssOAss", "PunishTube", "Lobstertube", "ZZCartoon", "Gelbooru", "Fakku", "Porcore", "Sankakucomplex", "CartoonPorno");
    }

    /**
     * Returns one of two Slovak keyword lists. A false isExtendedList gives the first array, and
     * true gives the second, which starts with "Anal" and adds "milf", "nsfw", "bdsm" and "iwank".
     * Unlike the methods above, it builds each list from a named array and returns through a
     * single exit.
     */
    public static List<String> getSlovakLangAdultList(boolean isExtendedList) {

        List<String> adultWordsList;
        // The negation makes the false flag take the first branch, matching the other methods that
        // use isExtendedList.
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
            // Arrays.asList wraps adultWordsArray without copying, so set on the returned list
            // writes into that array. The array is local and new per call, so no other call sees
            // the change.
            adultWordsList = Arrays.asList(adultWordsArray);
        } else {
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
        // The single return serves both branches; a branch that failed to assign the list would be
        // a compile-time error rather than a null result.
        return adultWordsList;
    }

    public static List<String> getSpanichLangAdultList(boolean isExtendedList) {

        // Left unassigned so that the compiler checks both branches set it; adding a third path
        // without an assignment would fail to compile.
        List<String> adultWordsList;
        // The default array is used when the flag is false, because the condition is negated.
        if (!isExtendedList) {
            String[] adultWordsArray = {"orgasmo", "porno", "mamada", "aficionado", "creampie", "corridas", "gangbang", "paja", "lesbiana", "porno", "swingers",
                    "tr\u00EDo", "garganta profunda", "tetas", "co\u00F1o", "consolador", "anybunny", "digitaci\u00F3n", "fisting", "joder", "violaci\u00F3n", "pornhat",
                    "hentai", "interracial", "lamiendo", "masaje", "squirt", "virgen", "polla", "handjob", "cock", "boobies", "Boob", "clit", "pezones", "bikini",
                    "rajwap", "vagina", "masturb\u00E1ndose", "mastrubation", "cl\u00EDtoris", "chupando", "putas", "pene", "videos de sexo",
                    "video de sexo", "bikini caliente", "videos calientes", "desnudo", "Titties", "gang bang", "downblouse", "doggystyle",
                    "penetration", "erotic", "erotica", "escolta", "explotado", "esclavitud", "facefuck", "rostro sentado", "n\u00E1useas", "mastrubate",
                    "orinar", "tijera", "prostituta", "desnudo", "besos", "lapdance", "lactancia materna", "seducir", "seducci\u00F3n",
                    "Desnudo", "meando", "desnudez", "bragas", "playboy", "sexy", "uretra", "vaginal", "stripgirls"};
            // The returned list is a fixed-size view over this call's array; callers needing to
            // add words must copy it first.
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
        // Single exit for both branches; the result is never null because each branch assigns a
        // non-empty list.
        return adultWordsList;
    }

    /**
     * Returns one of two Turkish keyword lists. A false isExtendedList gives the default array,
     * and true gives the extended one, which adds "Anal", "milf", "nsfw", "bdsm", "iwank" and
     * "pornhat". The method has the same single-exit shape as the Slovak and Spanish methods.
     */
    public static List<String> getTurkeyLangAdultList(boolean isExtendedList) {

        List<String> adultWordsList;
        // The negated test runs the default branch for a false flag.
        if (!isExtendedList) {
            // Turkish has dotted and dotless i. If a caller lowercases with String.toLowerCase()
            // under a Turkish default locale, "I" becomes "ı" rather than "i", so matches against
            // these entries can depend on locale. Passing Locale.ROOT keeps the result the same
            // everywhere.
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
            // Wraps the default array. Calling set on the result writes into this call's own
            // array, and calling add throws UnsupportedOperationException.
            adultWordsList = Arrays.asList(adultWordsArray);
        } else {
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
            // Wraps the extended array, so both branches yield the same fixed-size list type.
            adultWordsList = Arrays.asList(adultWordsArray);
        }
        // Returns whichever list was assigned; both paths set it, so no null or empty result is
        // possible.
        return adultWordsList;
    }

    // Ukrainian adult keywords; the longer list is returned when variant is true.
    public static List<String> getUkraineLangAdultList(boolean variant) {
        // A false variant returns the first list, with "pornhat" but no "nsfw". True returns the
        // second, which adds "nsfw", "iwank" and "Анальний".
        if (!variant) {
            // Ukrainian entries such as "сім'явиверження" contain an apostrophe. Input using a
            // different apostrophe character, such as the typographic one, would not equal this
            // entry under plain comparison.
            return Arrays.asList("оргазм", "порно", "мінет", "сперма в жопе", "сім'явиверження",
                    "груповуха", "мастурбує", "лесбіянка", "порно", "свінгери", "секс утрьох",
                    "заглот", "сиськи", "кицька", "фалоімітатор", "будь-який зайчик",
                    "аплікатура", "фістинг", "ебать", "зґвалтування", "pornhat", "хардкор",
                    "хентай", "міжрасові", "лизати", "масаж", "бризкати", "мастурбує",
                    "сиськи", "цицьки", "клітор", "соски", "бікіні", "раджпап", "вагіна",
                    "мастурбувати", "мастурбація", "смоктання", "повії", "пеніс", "секс-відео",
                    "секс-відео", "гаряче бікіні", "гаряче відео", "цицьки", "груповий вибух",
                    "нижня блузка", "собачі", "домініканська", "проникнення", "еротика",
                    "еротика", "ескорт", "експлуатований", "рабство", "обличчя", "розміщення обличчя",
                    "блювотні затички", "каммінг", "маструбат", "мочитися", "ножиці", "повія",
                    "голий", "поцілунки", "веб-камера", "lapdance", "грудне вигодовування",
                    "спокушання", "спокушання", "Оголена", "ссання", "нагота", "трусики",
                    "плейбой", "сексуальна", "уретра", "вагінальна", "стриптиз");
        } else {
            // The variant-true list. "член", "соски" and "смоктання" each appear twice, and
            // Arrays.asList keeps every occurrence.
            return Arrays.asList("Анальний", "оргазм", "порно", "мінет", "iwank", "pornhat",
                    "сперма в жопе", "скінчив", "сперма", "груповуха", "мастурбує",
                    "лесбіянка", "матуся", "порно", "nsfw", "свінгери", "секс утрьох",
                    "заглот", "сиськи", "синиця", "кицька", "фалоімітатор", "будь-який зайчик",
                    "аплікатура", "фістинг", "ебать", "зґвалтування", "бдсм", "ссання",
                    "ссати", "чубаки", "голі", "хардкор", "хентай", "міжрасові", "лизати",
                    "масаж", "шприц", "раджпап", "каммінг", "мастурбує", "півень", "півні",
                    "сиськи", "цицьки", "клітор", "клітики", "соски", "соски", "член", "член",
                    "бікіні", "бікіні ", "вагіна", "мастурбувати", "мастурбація", "смоктання",
                    "смоктання", "повії", "повія", "презерватив", "презервативи", "нижня блузка",
                    "собачі", "домініканська", "проникнення", "шприц", "еротика", "еротика",
                    "ескорт", "експлуатується", "рабство", "обличчя", "розміщення обличчя",
                    "блювотні затички", "мастурбувати", "маструбат", "аплікатура", "мочитися",
                    "ножиці", "ххх", "повія", "кама сутра", "пеніс", "камасутра", "поцілунки",
                    "веб-камера", "лапданс", "годування груддю", "спокушання", "спокушання",
                    "Оголена", "пісяє", "оголеність", "трусики", "плейбой", "сексуальна",
                    "уретра", "вагінальна", "стрипгірлз");
        }
    }

    // Vietnamese adult keywords; the longer list is returned when variant is true.
    public static List<String> getVietnamLangAdultList(boolean variant) {
        // A false variant returns the first list; true returns the second, which starts with "Hậu
        // môn" and adds "milf", "nsfw", "bdsm" and "iwank".
        if (!variant) {
            // Vietnamese words are separated by spaces between syllables, so entries such as
            // "khiêu dâm" span several tokens and need a substring search. "khiêu dâm" also
            // appears three times in this list.
            return Arrays.asList("cực khoái", "khiêu dâm", "thổi kèn", "creampie", "cumshots", "gangbang",
                    "handjob", "lesbian", "porno", "swingers", "threesome", "deepthroat", "tits",
                    "pussy", "dildo", "anybunny", "fingering", "fisting", "hiếp dâm", "pornhat",
                    "hạng nặng", "hentai", "giữa các chủng tộc", "liếm", "mát xa", "phun",
                    "handjob", "boobies", "Boob", "clit", "núm vú", "bikini", "rajwap", "âm đạo",
                    "thủ dâm", "xoa bóp", "bú", "đĩ", "dương vật", "video tình dục", "video tình dục",
                    "bikini nóng bỏng", "video nóng", "khỏa thân", "Titties", "gang bang",
                    "downblouse", "doggystyle", "thâm nhập", "khiêu dâm", "khiêu dâm", "hộ tống",
                    "bị khai thác", "nô lệ", "tư thế cắm mặt", "bịt miệng", "kiêm luôn",
                    "mastrubate", "đi tiểu", "cắt kéo", "gái điếm", "khỏa thân", "lapdance",
                    "cho con bú", "quyến rũ", "quyến rũ", "Nude", "pissing", "khỏa thân",
                    "quần lót", "playboy", "sexy", "niệu đạo", "âm đạo", "gái thoát y");
        } else {
            // The variant-true list. Vietnamese letters with stacked diacritics can be stored
            // precomposed or decomposed; plain equality fails across the two forms unless the
            // caller applies the same Unicode normalization to input and entries.
            return Arrays.asList("Hậu môn", "cực khoái", "khiêu dâm", "thổi kèn", "iwank",
                    "creampie", "cumshots", "gangbang", "handjob", "lesbian", "milf", "porno",
                    "nsfw", "swingers", "threesome", "deepthroat", "tits", "tit", "pussy", "dildo",
                    "anybunny", "fingering", "fisting", "hiếp dâm", "bdsm", "pissing", "piss",
                    "bangbros", "khỏa thân", "hạng nặng", "hentai", "giữa các chủng tộc", "liếm",
                    "mát xa", "phun", "rajwap", "cumming", "handjob", "cock", "cocks", "boobies",
                    "Boob", "clit", "clits", "núm vú", "núm vú", "tinh ranh", "bikini", "bikini ",
                    "âm đạo", "thủ dâm", "xoa bóp", "bú", "bú", "đĩ", "đĩ", "bao cao su", "bao cao su",
                    "downblouse", "doggystyle", "thâm nhập", "tia nước", "khiêu dâm", "khiêu dâm",
                    "hộ tống", "bị lợi dụng", "nô lệ", "tư thế cắm mặt", "bịt miệng", "thủ dâm",
                    "mastrubate", "fingering", "pulloring", "kama sut", "dương vật", "kamasutra",
                    "lapdance", "cho con bú", "quyến rũ", "quyến rũ", "pornhat", "Nude", "pissing",
                    "khỏa thân", "quần lót", "playboy", "sexy", "niệu đạo", "âm đạo", "gái thoát y");
        }
    }
}
