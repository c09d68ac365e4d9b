package com.obmefen.blocker.utils;

import java.util.Arrays;
import java.util.List;

/**
 * Static methods that return per-language lists of adult-content keywords. The boolean
 * flag selects the extended list when true and the basic list when false.
 */
public class LoadLanguageHelper {

  /**
   * Returns the Bulgarian keywords. The true list is not a superset of the false one. For example,
   * "дилдо" appears only in the false list, so callers cannot assume that switching the flag on
   * keeps every basic keyword.
   */
  public static List<String> getBulgariumLangAdultList(boolean mIsPluck) {
    if (!mIsPluck) {
      // Arrays.asList gives a fixed-size list backed by this array. Calling add or remove on it
      // throws UnsupportedOperationException, while set still works. Copy it into a new list
      // before growing it.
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
      // The array is built fresh on every call, so a set made on one returned list never affects a
      // later call.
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
      return listList;
    }
  }

  /**
   * Returns the Czech keywords. As with the other languages, the true list drops some false-list
   * entries, such as "hot bikini", so the flag picks between two separate lists rather than adding
   * terms to one.
   */
  public static List<String> getCzechLangAdultList(boolean mIsPluck) {
    if (!mIsPluck) {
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
      return listDef;
    } else {
      // This list repeats entries such as "porno", "erotika" and "chcaní", so its size is larger
      // than its number of distinct keywords.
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
      return listList;
    }
  }

  /**
   * Returns the Danish keywords. The false list uses "lesbisk" and the true list uses "lesbian",
   * so the two lists can differ even for the same concept.
   */
  public static List<String> getDanishLangAdultList(boolean mIsPluck) {
    if (!mIsPluck) {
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
      return listDef;
    } else {
      // Entries keep their spacing and case, so "Nøgen" and "nøgen" count as separate entries
      // here.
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
      return listList;
    }
  }

}
