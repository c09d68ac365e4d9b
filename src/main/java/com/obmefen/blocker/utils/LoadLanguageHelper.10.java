package com.obmefen.blocker.utils;

import java.util.Arrays;
import java.util.List;

/**
 * Keyword lists for each language, exposed as static methods that never keep state; each call
 * builds a new list.
 */
public class LoadLanguageHelper {

    // Ukrainian adult keywords; the longer list is returned when variant is true.
    public static List<String> getUkraineLangAdultList(boolean variant) {
        if (!variant) {
            // Arrays.asList gives a fixed-size list backed by the array: set works, but add or
            // remove throws UnsupportedOperationException. Callers wanting to extend the list must
            // copy it first.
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
            // Entries keep their mixed case ("Анальний", "Оголена") and one has a trailing space
            // ("бікіні "). Any case folding or trimming is left to the code that matches them.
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
        // Only the flag picks the list. Both branches always return a non-empty list, never null.
        if (!variant) {
            // Latin-script English terms sit beside Vietnamese ones, and some Vietnamese entries
            // repeat ("khỏa thân" appears several times). Duplicates do not change which words
            // match.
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
            // Same fixed-size list as the other branch. "Boob", "Nude" and "Hậu môn" keep their
            // capitals, and "bikini " keeps its trailing space, so exact comparison treats them as
            // distinct strings.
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
