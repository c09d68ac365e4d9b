/*
 * Supplies fixed word lists for English, German, Italian, Dutch, French, Portuguese and Spanish
 * through getters on a nested companion object, which callers reach through the static
 * WhiteListWordsHelper.Companion field. Each getter builds a new array literal and wraps it in a
 * list on every call, so no list is cached between calls or shared between callers. The words in
 * each list cluster around short letter runs they have in common, such as "anal" inside "canal",
 * "cum" inside "document" or "tit" inside "title". Within a cluster, words run roughly from longer
 * to shorter. The class never compares, searches or changes text; it only hands out the data, and
 * any matching rules belong to whoever reads the lists.
 */
package com.obmefen.blocker.utils;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The outer class declares no instance fields or methods of its own. All of its behaviour is
 * reached through the static Companion field, and being final it cannot be extended to add more.
 */
public final class WhiteListWordsHelper {
    /**
     * A public constant fixed at 0. None of the getters below read it, and it has no effect on the
     * contents of any list.
     */
    public static final int $stable = 0;
    /**
     * The shared Companion instance is created when the class initialises, by passing null to the
     * marker constructor. Companion has no fields and each getter uses only locals, so calls from
     * several threads through this one instance do not interfere with each other.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Holds no state at all. The result of every getter depends only on the string literals
     * written inside it, so any Companion instance returns equal lists.
     */
    public static final class Companion {
        /**
         * The private no-argument constructor does nothing. It is the single body that both
         * construction paths end in, because the public overload below delegates here.
         */
        private Companion() {
        }

        /**
         * This public overload takes a DefaultConstructorMarker and never reads it, then hands off
         * to the private constructor. That is why the outer class can pass null without causing a
         * NullPointerException.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the English list, written almost entirely in lowercase; "DeathrattlePorn" is the
         * one mixed-case entry. Clusters gather around runs such as "anal", "cum", "clit", "cock",
         * "lick", "tit" and "rape". Some words appear more than once: "analysis", "analogue",
         * "analogous" and "circumnavigate" each occur twice, for example. Because of this, size()
         * counts each repeat, while contains() gives the same answer as it would with one copy.
         * Code that needs distinct words should pass the list through a Set first.
         */
        public final List<String> getEnglishLangWhiteList() {
            // Kotlin's listOf over a non-empty array returns a fixed-size list view backed by that
            // array. Calling add or remove on it throws UnsupportedOperationException. The "new
            // String[]" builds a fresh array on every call, so each call pays to build the list
            // again, and a caller never sees another caller's list object.
            return CollectionsKt.listOf(new String[]{
                    "psychoanalytical", "psychoanalytic", "psychoanalysts", "psychoanalysis", "psychoanalyst", "guadalcanal", "analytical", "analytic", "analytics", "analyzing", "analysing", "analgesic",
                    "analogous", "analog", "analogue", "analysis", "analysis", "analogue", "analogous", "banality", "commonplace", "cliche", "analyzer",
                    "analyzed", "analyses", "analytic", "analytical", "analyze", "analyse", "analogy", "analyst", "analog", "anally", "banal", "canal",
                    "subhanallah", "orgasmic", "circumnavigation", "circumstantial", "circumnavigate", "documentation", "circumference", "circumscribed",
                    "circumstances", "unencumbered", "accumulating", "accumulation", "undocumented", "circumcision", "circumstance", "accumulated", "documentary",
                    "circumcised", "circumspect", "accumulator", "accumulate", "succumbing", "encumbered", "ecumenical", "documented", "circumcise", "cumulative",
                    "circumvent", "cumbersome", "cumberland", "cucumbers", "succumbed", "documents", "incumbent", "recumbent", "cucumber", "document", "cummings",
                    "modicum", "succumb", "scumbag", "cumulus", "scummy", "acumen", "cumbia", "talcum", "cumin", "scum", "circumambiences", "circumambiently",
                    "circumambulated", "circumvallating", "bioaccumulating", "circumambulates", "circumnavigated", "circumnavigates", "circumnavigator",
                    "circumscription", "circumspections", "circumvallation", "circumvolutions", "bioaccumulation", "circumlocutions", "overdocumenting",
                    "uncircumcisions", "circumferential", "semidocumentary", "circumstantiate", "documentational", "circumambience", "accumulatively",
                    "circumfluences", "circumscribing", "circumambulate", "circumferences", "circumlocutory", "circumnavigate", "circumspection",
                    "circumvallated", "circumvolution", "cumulonimbuses", "bioaccumulated", "circumlocution", "circumscribers", "circumvallates",
                    "circumventions", "superincumbent", "uncircumcision", "bioaccumulates", "disencumbering", "ecumenicalisms", "circumscissile",
                    "cumbersomeness", "cumulativeness", "overdocumented", "nondocumentary", "circumstantial", "cumbrousnesses", "documentalists",
                    "documentarians", "documentations", "documentarists", "circumfluence", "circumspectly", "circumventing", "circumambient", "circumcircles",
                    "circumference", "circumscribed", "circumscriber", "circumscribes", "circumvallate", "circumvention", "uncircumcised", "bioaccumulate",
                    "circumfusions", "circumstanced", "ecumenicalism", "encumbrancers", "noncumulative", "circumcenters", "circumcisions", "circumstances",
                    "cummingtonite", "nonincumbents", "accumulations", "disencumbered", "documentative", "overdocuments", "circumstellar", "documentarily",
                    "ecumenicities", "documentalist", "documentarian", "documentation", "stratocumulus", "documentaries", "documentarist", "circumjacent",
                    "circumflexes", "circumcircle", "circumfusing", "cumulonimbus", "accumulative", "circumcising", "circumfluent", "circumfluous",
                    "circumscribe", "circumvented", "cumbersomely", "cumulatively", "accumulating", "circumfusion", "ecumenically", "encumbrancer", "encumbrances",
                    "incumbencies", "circumcenter", "circumcision", "circumstance", "ecumenicisms", "nonincumbent", "recumbencies", "unencumbered", "accumulation",
                    "circumcisers", "cirrocumulus", "documentable", "overdocument", "accumulators", "cumbrousness", "disencumbers", "undocumented", "ecumenicists",
                    "stratocumuli", "circumspect", "cumberbunds", "cummerbunds", "cumulonimbi", "circumfused", "circumvents", "encumbrance", "circumcised", "circumfuses",
                    "circumpolar", "ecumenicism", "encumbering", "incumbering", "recumbently", "accumulated", "circumciser", "circumcises", "circumlunar", "ecumenicity",
                    "accumulates", "accumulator", "cirrocumuli", "disencumber", "documenting", "oecumenical", "altocumulus", "circumsolar", "documentary", "ecumenicist",
                    "cumulations", "documenters", "circumflex", "incumbency", "succumbing", "colchicums", "cumberbund", "cummerbund", "recumbency", "circumvent",
                    "cumuliform", "vademecums", "circumfuse", "cumbrously", "hypericums", "procumbent", "verbascums", "circumcise", "cumbersome", "cumulative",
                    "orichalcum", "practicums", "accumulate", "cumulating", "ecumenical", "encumbered", "incumbents", "incumbered", "ecumenisms", "recumbents",
                    "altocumuli", "cumulation", "documental", "documented", "dicumarols", "documenter", "doronicums", "ecumenists", "colchicum", "succumbed",
                    "vademecum", "accumbent", "cucumbers", "hypericum", "scumbling", "verbascum", "capsicums", "cumbering", "molluscum", "practicum", "cacuminal",
                    "decumbent", "incumbent", "laconicum", "ecumenics", "ecumenism", "encumbers", "incumbers", "recumbent", "talcuming", "viaticums", "cumberers",
                    "cumulated", "guaiacums", "guaiocums", "scummiest", "cumulates", "dicumarol", "DeathrattlePorn", "documents", "doronicum", "acuminate", "ecumenist",
                    "triticums", "cumquats", "cucumber", "succumbs", "capsicum", "macumbas", "scumming", "cumshaws", "pondscum", "scumbags", "scumbled", "scumlike",
                    "cumbered", "cumbrous", "curcumas", "ecumenic", "encumber", "incumber", "modicums", "panicums", "scumbles", "viaticum", "cumberer", "cumulous",
                    "guaiacum", "guaiocum", "scummers", "scummier", "cumulate", "document", "talcumed", "cumarins", "triticum", "cumquat", "succumb", "macumba",
                    "cumshaw", "scumbag", "cummins", "curcuma", "modicum", "panicum", "scumble", "scummed", "cumbers", "cumbias", "cummers", "cumulus", "scummer",
                    "decuman", "acumens", "cumarin", "talcums", "scummy", "cummin", "caecum", "cumber", "cumbia", "cumecs", "cummer", "cumuli", "unicum", "acumen",
                    "cumene", "cumins", "locums", "talcum", "cecum", "cumec", "mecum", "cumin", "locum", "scums", "tecum", "boobytraps", "boobiallas", "booboisies",
                    "clitoridectomy", "clitorectomies", "cliticization", "proclitically", "heteroclitous", "periclitating", "cliticisation", "clitorectomy",
                    "enclitically", "heteroclitic", "heteroclites", "periclitated", "periclitates", "cliticizing", "paclitaxels", "cliticising",
                    "heteroclite", "periclitate", "pissaladieres", "inspissations", "pissasphalts", "inspissating", "pissaladiere", "inspissation",
                    "inspissators", "pissasphalt", "pisstakings", "inspissated", "spissitudes", "inspissates", "inspissator", "cockneyfication",
                    "cocknifications", "weathercocking", "cocknification", "lickerishnesses", "lickerishness", "click", "flick", "klick", "slick", "clicks", "flicks",
                    "klicks", "licked", "licker", "slicks", "clicked", "clicker", "colicky", "cowlick", "flicked", "flicker", "killick", "lickers", "niblick", "rollick",
                    "slicked", "slicken", "slicker", "slickly", "unslick", "bootlick", "clickers", "clicking", "cowlicks", "flickers", "flickery", "flicking", "frolicky",
                    "garlicky", "killicks", "lickspit", "niblicks", "outslick", "rollicks", "rollicky", "slickens", "slickers", "slickest", "slicking", "unlicked",
                    "bootlickers", "bootlicking", "garlickiest", "lickerishly", "lickspittle", "outslicking", "slickenside", "slicknesses", "bootlicked", "bootlicker",
                    "colickiest", "flickering", "frolickers", "frolicking", "garlickier", "garlicking", "outslicked", "rollicking", "shashlicks", "skinflicks",
                    "slickeners", "slickening", "slickrocks", "slicksters", "superslick", "ultraslick", "bootlicks", "clickable", "clickless", "clickwrap", "colickier",
                    "flickable", "flickered", "frolicked", "frolicker", "garlicked", "lickerish", "lickspits", "outslicks", "rollicked", "shashlick", "skinflick",
                    "slickened", "slickener", "slickness", "slickrock", "slickster", "cockeyednesses", "shuttlecocking", "cocksurenesses", "cockfightings",
                    "spatchcocking", "spitchcocking", "cocksmanships", "cockthrowings", "weathercocked", "cockieleekies", "shuttlecocked",
                    "institutionalization", "constitutionality", "institutionalized", "constitutionally", "unconstitutional", "competitiveness",
                    "surreptitiously", "constitutional", "quantitatively", "competitively", "constitutions", "institutional", "practitioners",
                    "superstitious", "competitions", "constituency", "constituents", "constituting", "constitution", "institutions", "interstitial",
                    "multitasking", "partitioning", "practitioner", "prostituting", "prostitution", "quantitative", "reconstitute", "substituting", "substitution",
                    "superstition", "transvestite", "competition", "competitive", "competitors", "constituent", "constituted", "destitution", "entitlement",
                    "ingratitude", "institution", "investiture", "partitioned", "prostituted", "repetitious", "restitution", "stalactites", "substituted",
                    "substitutes", "titillating", "antithesis", "competitor", "constitute", "dermatitis", "fictitious", "identities", "ineptitude", "instituted",
                    "institutes", "petitioner", "prostitute", "repetition", "repetitive", "substitute", "subtitling", "tripartite", "antitoxin", "antitrust",
                    "appetites", "attitudes", "certitude", "destitute", "dietitian", "fortitude", "gratitude", "hepatitis", "institute", "inuktitut", "magnetite",
                    "multitask", "multitude", "nonentity", "partition", "rectitude", "stitching", "subtitled", "subtitles", "titration", "altitude", "antitank",
                    "appetite", "aptitude", "attitude", "chastity", "cystitis", "entities", "entitled", "identity", "laetitia", "latitude", "petition", "quantity",
                    "sanctity", "stitched", "stitches", "subtitle", "titanium", "titicaca", "untitled", "appétit", "entitle", "hittite", "letitia", "titania",
                    "titanic", "tithing", "titular", "entity", "petite", "stitch", "titian", "titled", "titles", "petit", "titan", "tithe", "title", "pussycat",
                    "therapeutics", "grapefruits", "therapeutic", "grapefruit", "skyscraper", "trapezoid", "grapeshot", "grapevine", "drapery", "trapeze", "parapet",
                    "scraper", "scraped", "draper", "scrape", "grapes", "drapes", "raper", "raped", "grape", "drape", "cockfighting", "shuttlecock", "cockamamie",
                    "poppycock", "hitchcock", "cockroach", "cockfight", "woodcock", "cocktail", "cocksure", "cockeyed", "cockerel", "cockatoo", "cocking",
                    "cockney", "cockpit", "cockeye", "hancock", "peacock", "cockle", "cocker", "cocked", "camshaft"
            });
        }


        /**
         * Returns the German list, with every entry lowercase, including nouns that standard
         * German spelling capitalises, such as "kanal" or "ameise". Capitalised text like "Kanal"
         * therefore equals an entry only under a case-insensitive comparison such as
         * equalsIgnoreCase. Clusters gather around runs such as "anal", "cum", "meise", "tölpel",
         * "saugen" and "stillen". The letters ä, ö and ü appear in words like "ameisenkönigin" and
         * "banalität".
         */
        public final List<String> getGerLangWhiteListWords() {
            // String.equals compares UTF-16 code units. Because of that, the precomposed "ö"
            // written here in "ameisenkönigin" does not equal the same word spelled as "o"
            // followed by a combining diaeresis. Input would need normalising with
            // java.text.Normalizer to composed form (NFC) before such a comparison could succeed.
            return CollectionsKt.listOf(new String[]{
                    "syntaxanalysierer", "psychoanalytiker", "elementaranalyse", "spektralanalyse", "analphabetentum", "analphabetismus", "analphabetisch",
                    "blutgasanalyse", "analysemethode", "psychoanalyse", "ausbruchkanal", "kanalisation", "analphabetin", "banalisieren", "analgetikum",
                    "guadalcanal", "analgetisch", "analysieren", "analverkehr", "analytisch", "analphabet", "analytics", "banalität", "analytik", "analogie",
                    "methanal", "analogon", "analysis", "analyse", "analog", "kanal", "banal", "caloricum", "cumulus", "turicum", "honigtopfameise", "ameisenkönigin",
                    "ameisenhaufen", "ameisenwürger", "ameisenhügel", "ameisenigel", "feuerameise", "honigameise", "ameisenbär", "stemmeisen", "blaumeise", "ameise",
                    "bauerntölpel", "basstölpel", "glasaugenbarsch", "staubsaugen", "aufsaugen", "einsaugen", "absaugen", "abstillen"
            });
        }

        /**
         * Returns the Italian list, all lowercase. Clusters gather around runs such as "anale",
         * "cum", "sega", "tette", "tit" and "figa". Many entries are inflected forms, such as the
         * past tenses ending in "-ettero" and "-ette" ("combattettero", "combattette"), so each
         * form that should be listed needs its own entry. Accented vowels appear in words like
         * "quantità" and "ventitré".
         */
        public final List<String> getItalianLangWhiteListWords() {
            // Like the other getters, this wraps a fresh array in a fixed-size list view on every
            // call. A caller may keep the result or build a lookup set from it; changes to one
            // call's array never reach the next call.
            return CollectionsKt.listOf(new String[]{
                    "infrasettimanale", "plurisettimanale", "bisettimanale", "artigianale", "multicanale", "pluricanale", "radiocanale", "settimanale", "fanaleria",
                    "ottanale", "pianale", "banale", "canale", "fanale", "circumnavigazione", "circumnavigatore", "circumvesuviano", "circumterrestre",
                    "accumulabilità", "documentazione", "ecumenicamente", "circumzenitale", "circumnavigato", "circumnavigare", "portadocumenti", "documentabile",
                    "documentatosi", "accumulamento", "accumulazione", "circumcingere", "documentario", "circumlunare", "cumulabilità", "accumulatosi", "accumulatore",
                    "circumpadano", "circumpolare", "circumsolare", "stratocumulo", "accumulabile", "documentare", "documentato", "documentale", "cumulazione",
                    "accumularsi", "selvaticume", "circumetneo", "ecumenicità", "bioaccumulo", "romanticume", "cumulabile", "subecumene", "recumbente", "cumulativo",
                    "accumulare", "accumulato", "incumbent", "ecumenico", "nocumento", "acuminato", "acuminare", "documento", "documenti", "curcumina", "tedescume",
                    "accumulo", "cumulare", "cumulata", "cumulato", "ecumene", "cumenda", "curcuma", "cacume", "cucuma", "cumulo", "cumino", "cumolo", "acume",
                    "mezzasega", "segaligno", "segantino", "motosega", "segabile", "segaiolo", "segatore", "segatura", "segarra", "segale", "segare", "segato",
                    "controvertettero", "controbattettero", "preesistettero", "controvertette", "controbattette", "combattettero", "connettettero", "preesistette",
                    "imbattettero", "resistettero", "ribattettero", "dibattettero", "competettero", "abbattettero", "connettette", "ripetettero", "riflettette",
                    "combattette", "sbattettero", "esistettero", "sfottettero", "ribattette", "resistette", "abbattette", "vertettero", "mietettero", "imbattette",
                    "fottettero", "dibattette", "competette", "battettero", "assistette", "esistette", "ripetette", "sbattette", "sfottette", "mietette", "fottette",
                    "battette", "vertette", "anticostituzionalissimo", "anticostituzionalmente", "istituzionalizzazione", "anticostituzionalità", "incostituzionalmente",
                    "interpartiticamente", "anticostituzionale", "costituzionalmente", "insostituibilmente", "istituzionalizzare", "istituzionalizzato",
                    "neurotrasmettitore", "radiotrasmettitore", "costituzionalista", "interconvertitosi", "mietitrebbiatrice", "quantitativamente", "ricetrasmettitore",
                    "teletrasmettitore", "competitivamente", "costituzionalità", "inavvertitamente", "incostituzionale", "insostituibilità", "istituzionalismo",
                    "istituzionalista", "latitudinalmente", "multitubercolato", "sottotitolazione", "antitecnologico", "antitrasformata", "antitubercolare",
                    "apartiticamente", "appetitosamente", "interconvertito", "multipartitismo", "osteoperiostite", "pluripartitismo", "quadripartitico",
                    "radioripetitore", "ripetitivamente", "sottotitolaggio", "antitaccheggio", "costituzionale", "cuprobismutite", "fotoemettitore", "impresciuttito",
                    "improntitudine", "indispettitosi", "insospettitosi", "insostituibile", "interpartitico", "monopartitismo", "multiterminale", "pentapartitico",
                    "pluripartitico", "radiodermatite", "riconvertitosi", "ricostituzione", "risentitamente", "sostituibilità", "spartitraffico", "abiettitudine",
                    "appesantitosi", "autogestitosi", "competitività", "contropartita", "dacriocistite", "fotodermatite", "gastroepatite", "inghiottitoio",
                    "ingigantitosi", "ingratitudine", "intitolazione", "irrobustitosi", "istituzionale", "monopartitico", "precostituito", "prostituitosi",
                    "prostituzione", "quadripartito", "ricostituente", "scommettitore", "sottotitolare", "sottotitolato", "spazientitosi", "temperamatite",
                    "trasmettitore", "tripartitismo", "abbruttitosi", "acconsentito", "apartiticità", "appiattitosi", "bisostituito", "colatitudine", "commettitura",
                    "consentitosi", "convertitore", "convertitosi", "costituitosi", "costituzione", "destituzione", "disassortito", "disostituito", "extragettito",
                    "indispettito", "inettitudine", "insospettito", "intitolatosi", "introvertito", "latitudinale", "mentitamente", "mietitrebbia", "pentapartito",
                    "pervertitore", "pervertitosi", "prostituirsi", "quantitativo", "restituibile", "restituitosi", "restituzione", "riconvertito", "ricostituire",
                    "rinfittitosi", "riscuotitore", "sbigottitosi", "sentitamente", "sostituibile", "sostituitosi", "sostituzione", "sovvertitore", "stalattitico",
                    "titillamento", "tripartitico", "ventitreenne", "abbattitore", "abbrutitosi", "antitarmico", "antitartaro", "antitossico", "antitossina",
                    "appesantito", "arrostitura", "assistitosi", "autogestito", "beatitudine", "bipartitosi", "capopartito", "compatitosi", "competitivo", "competitore",
                    "costituente", "costituirsi", "costituisce", "costitutivo", "costitutore", "dipartitosi", "disonestità", "divertitosi", "dopopartita",
                    "eptapartito", "garantitosi", "gratitudine", "imbastitura", "imbottitosi", "imbottitura", "inacutitosi", "inavvertito", "inebetitosi", "infittitosi",
                    "ingigantito", "invertitore", "investitore", "investitori", "investitosi", "investitura", "irrobustito", "istituitosi", "istitutrice", "istituzione",
                    "istituzioni", "moltitudine", "partiticità", "portamatita", "prostituire", "prostituito", "restitutivo", "rettitudine", "ribattitore", "ribattitura",
                    "ripartitore", "ripartitosi", "riscotitore", "risentitosi", "rivestitosi", "rivestitura", "sbattitrice", "semivestito", "sentitasela", "sostituirsi",
                    "sottotitoli", "sottotitolo", "spazientito", "stitichezza", "titolatrice", "titolazione", "abbruttito", "altitudine", "antitumori", "apartitico",
                    "appetitoso", "appiattito", "attitudine", "attutitosi", "consentito", "convertito", "costituire", "costituito", "destituito", "disvestito",
                    "emettitore", "imbutitura", "impiantito", "intitolare", "intitolato", "istitutivo", "istitutore", "latitudine", "mettitutto", "mietitrice",
                    "partitario", "partitismo", "pentitismo", "pervertito", "prostituta", "prostituto", "restituire", "restituito", "rinfittito", "rintontito",
                    "ripetitivo", "ripetitore", "sbattitore", "sbattitura", "sbigottito", "sfottitore", "sfottitura", "smaltitoio", "smaltitore", "smentitosi",
                    "sostituire", "sostituito", "sovvertito", "spartitosi", "stalattite", "superstite", "svestitosi", "titolaggio", "titolarità", "titolatura", "tramortito",
                    "travestito", "tripartito", "abbrutito", "antitarlo", "appuntito", "arrostito", "assistito", "assortito", "avvertito", "battitoio", "battitoia",
                    "battitore", "battitura", "bipartito", "bismutite", "compatito", "costituto", "dermatite", "dibattito", "dipartita", "dipartito", "divertito",
                    "gestitosi", "garantito", "imbottita", "imbottito", "impettito", "inacutito", "inebetito", "infittito", "intontito", "invertito", "investito", "istituire",
                    "istituito", "latitante", "magnetite", "mentitore", "mentitosi", "mietitore", "mietitura", "partitico", "partitore", "partitura", "pentitosi",
                    "pirrotite", "ripartito", "risentito", "rivestito", "sentitosi", "sostituto", "stiticità", "titanismo", "titillare", "titolista", "titubante",
                    "titubanza", "vestitino", "vestitosi", "zittitosi", "abortito", "antitesi", "appetito", "attutito", "esistito", "identità", "istituto", "parotite",
                    "prestito", "quantità", "smentita", "smentito", "spartito", "svestito", "titanico", "titoismo", "titolare", "titolato", "titubare", "ventitré", "aortite",
                    "battiti", "battito", "castità", "cistite", "ematite", "epatite", "gestito", "gettito", "mentito", "partita", "partito", "pentito", "quotità",
                    "santità", "sentita", "sentite", "sentito", "sortita", "stitico", "titania", "titanio", "vastità", "ventitr", "vestita", "vestiti", "vestito",
                    "zittito", "datità", "entità", "ittita", "matita", "patito", "titano", "titoli", "titolo", "sfigato", "figaro"
            });
        }

        /**
         * Returns the Dutch list. Unlike the other lists, every entry begins with a capital letter
         * ("Lik", "Spuitbus", "Drie"), so equals against lowercase text such as "spuitbus" is
         * false unless the comparison ignores case. Several entries repeat: "Spuitbus",
         * "Liksteen", "Zuigeling", "Stofzuigen", "Uitzuigen", "Zuigkracht", "Spuitmond",
         * "Likkebaarden" and "Flikkeringen" each appear twice. Clusters gather around runs such as
         * "lik", "spuit", "zuig", "naakt", "tepel", "borst" and "gaap".
         */
        public final List<String> getDutchLangWhiteListWords() {
            // Arrays.asList returns a fixed-size list that writes through to the varargs array the
            // compiler creates for this call. Calling set on it changes that array, while add and
            // remove throw UnsupportedOperationException. Since the array is built anew on each
            // call, such writes stay within that one result.
            List<String> dutchLangWhiteList = Arrays.asList(
                    "Orgasmen", "Orgasmestoornis", "Orgasmestoornissen", "Lik", "flikken", "Likkenbaard", "Likkebaarden", "Liksteen", "Likpotje", "Likkenpotten",
                    "Spuitende", "Spuitbus", "Spuitgast", "Spuitwater", "Spuitmond", "Spuitzak", "Tepelhof", "Tepelkloof", "Tepelbeschermer", "Tepelcorrectie",
                    "Stofzuigen", "Opzuigen", "Uitzuigen", "Zuilzuiger", "Naaktslak", "Naaktheid", "Naaktschilderij", "Naaktstrand", "Naaktloper",
                    "Naaktmodel", "Naaktrecreatie", "Naaktzwemmen", "Plas", "Plasjes", "Plaswater", "Plasplek", "Plasdrang", "Plasbroek", "Scharen",
                    "Scharensliep", "Scharenslieperswinkel", "Schaars", "Scharensliepertje", "Scharenreeks", "Scharenslijper", "Zoenen", "Zoener",
                    "Zoentje", "Zoenlippen", "Zoengeluid", "Zoenspel", "Zoenoffer", "Zoenvlek", "Borstvoedingdeskundige", "Borstvoedingstijd",
                    "Borstvoedingshulp", "Borstvoedingskussen", "Borstvoedingsadvies", "Borstvoedingsbeha", "Borstvoedingsbeleid", "Borstvoedingsbeurs",
                    "Borstvoedingscentrum", "Verleidelijkheid", "Verleidelijk", "Verleider", "Verleiding", "Verleidster", "Drietal", "Drietallen",
                    "Drietalig", "Drietaligheid", "Drietaligheidsbeleid", "Drietaligheidsonderwijs", "Aflikken", "Aanlikken", "Oplikken", "Uitlikken",
                    "Belikken", "Liksteen", "Likmot", "Likkepot", "Lekkerlikken", "Likkebroer", "Likkebaard", "Likkebaardje", "Likkeputje", "Likkerig",
                    "Likkeurig", "Likkebakken", "Likkebaarden", "Likkebrood", "Likkepier", "Likkepotje", "Flikker", "Flikflooien", "Flikflak", "Flikkeringen",
                    "Flikkerend", "Flikkerlampen", "Flikkeringen", "Flikkerlich", "Flikkerlichtsein", "Afdoeklikken", "Bespuiten", "Inspuiten", "Opspuiten",
                    "Rondspuiten", "Uitspuiten", "Verspuiten", "Spuitbus", "Spuitfles", "Spuitgiet", "Spuitklaar", "Spuitlans", "Spuitloog", "Spuitmasker",
                    "Spuitmelk", "Spuitmond", "Spuitpatroon", "Spuitpistool", "Spuitpoeder", "Spuitpot", "Spuitstuk", "Spuittoestel", "Spuittoren", "Spuitvat",
                    "Spuitverlies", "Spuitvloeistof", "Spuitwolk", "Druppelspuiten", "Hogedrukspuiten", "Laagdrukspuiten", "Nevelspuiten", "Insektenspuiten",
                    "Spuitsporen", "Aanzuigen", "Afzuigen", "Doorzuigen", "Inzuigen", "Opsuigen", "Uitzuigen", "Rondzuigen", "Zuigbuis", "Zuigdarm",
                    "Zuigdruk", "Zuigeling", "Zuigfles", "Zuigeling", "Zuigkracht", "Zuiglam", "Zuigmond", "Zuigpomp", "Zuigslang", "Zuigsteen",
                    "Zuigtoestel", "Zuigturbine", "Zuigvat", "Zuigvijs", "Zuigvis", "Zuigworm", "Zuigzak", "Stofzuigen", "Stofzuiger", "Centrifugaalzuigen",
                    "Vacuümzuigen", "Zuigbevingen", "Zuigkracht", "Zuigkrachtpomp", "Zuignapje", "Sletterig", "Sletterigheid", "Klaarmaken", "Drie",
                    "Driehoek", "Drieling", "Drietand", "Driewerf", "Gapend", "Gaperig", "Gaperigheid", "Gaapbui", "Gaapherrie", "Gaapmondje", "Gaaporgel",
                    "Gaapstond", "Gaapvertoning", "Aangapen", "Aangegaapd", "Begapen", "Ingapen", "Opengapen", "Uitgapen", "Visgapen", "Gapengroot", "Gapenbreed", "Gapensbreedte"
            );
            // The list goes back to the caller without being copied. The caller receives the same
            // array-backed view that Arrays.asList produced, with the same fixed-size rules.
            return dutchLangWhiteList;
        }

        /**
         * Returns the French list, all lowercase. Clusters gather around runs such as "anal",
         * "cum", "trio", "chatte", "gode", "viol", "lécher", "coqu" and "bite". Some entries
         * contain characters outside plain letters: "d'accumulation" includes an ASCII apostrophe,
         * and "œcuménique" begins with the single ligature character "œ" rather than the two
         * letters "oe". Text spelled "oecuménique" or written with a typographic apostrophe is
         * therefore a different string from these entries.
         */
        public final List<String> getFrenchWhiteListWords() {
            // A fresh array is wrapped by listOf on every call, so the returned list is fixed-size
            // and not shared with earlier calls. Accented forms such as "écume", "violâtre" and
            // "analphabète" are written in composed form, so they equal only input that uses the
            // same form.
            return CollectionsKt.listOf(new String[]{
                    "psychanalitiquement", "psychanalitique", "analphabètement", "artisanalement", "électroanalyse", "nooanaleptique", "analytiquement",
                    "analphabétisme", "analogiquement", "psychanalyste", "psychanalyser", "psychanaliste", "anallergique", "analoguement", "psychanalyse",
                    "microanalyse", "canalisation", "banalisation", "analphabète", "analgésique", "analeptique", "guadalcanal", "bacchanale", "analogique",
                    "banalement", "réanalyser", "artisanale", "analytique", "analysable", "artisanal", "analepsie", "banaliser", "canalaire", "canaliser",
                    "analectes", "analyseur", "analement", "périanal", "analogue", "analogie", "analyste", "analecta", "analyser", "méthanal", "banalité",
                    "analyse", "banale", "fanal", "canal", "banal", "pipelette", "pipeline", "pipette", "pipeau", "hyperaccumulateur", "accumulativement",
                    "circumnavigation", "d'accumulation", "documentariste", "cumulativement", "pinocumettable", "circumnaviguer", "bioaccumulable",
                    "circumlunaire", "portedocument", "documentation", "bioaccumuler", "accumulation", "documentaire", "accumulable", "accumulator",
                    "documenteur", "accumulatif", "documenter", "œcuménique", "cumulative", "accumuler", "cumulatif", "document", "accumulé", "écumoire",
                    "cumulée", "cumulus", "cumuler", "curcuma", "écumage", "écumant", "écumeux", "cumulé", "écumer", "cumul", "écume", "cumin", "patriotiquement",
                    "triomphalement", "septentrional", "triomphalisme", "triomphateur", "histrionique", "histrionisme", "patriotique", "patriotisme",
                    "compatriote", "triomphant", "trioxygène", "démétrios", "triompher", "triomphal", "triolisme", "patriote", "histrion", "triomphe",
                    "trioxyde", "vitriol", "triolet", "chattement", "chatterie", "chatteur", "chatter", "godelureau", "godemichet", "godeliève", "godemiché",
                    "godefroi", "godefroy", "pagode", "godet", "agape", "violoncelliste", "inviolabilité", "ultraviolette", "violoncelle", "ultraviolet",
                    "violabilité", "inviolable", "violemment", "violoniste", "violoneux", "violateur", "violation", "violenter", "violettes", "violâtre",
                    "violence", "violette", "violent", "violeur", "violacé", "ravioli", "inviolé", "violet", "violer", "violon", "viola", "pourlécher",
                    "allécher", "flécher", "coquettement", "décoquiller", "coquinement", "coquillette", "coquetterie", "écoquiller", "recoquillé",
                    "coquinerie", "coquillier", "coquillage", "coquerelle", "coquelicot", "coqueluche", "coquillon", "acoquiner", "monocoque", "gonocoque",
                    "coquitlam", "coquetage", "coquetier", "coquille", "coquerie", "coquelet", "coquette", "coqueter", "coquine", "bicoque", "coquin",
                    "coquet", "coque", "inhibiteur", "subitement", "biterrois", "cohabiter", "cucurbite", "cénobite", "débiteur", "débiter", "habiter",
                    "orbiter", "orbite", "biter", "saloperie", "bégayeur", "bégayer", "déculotter"
            });

        }

        /**
         * Returns the Portuguese list. Some entries are whole phrases run together without spaces,
         * such as "relaçãoanalógica", "acumulareletricidadeem", "casadeprostituição" and
         * "fazerumapausa"; these equal only text that is also written without spaces. "Continua"
         * is the single entry with a capital letter. Clusters gather around runs such as "anal",
         * "cum", "tit" and "pau".
         */
        public final List<String> getPortuLangWhiteListWords() {
            return CollectionsKt.listOf(new String[]{
                    "relaçãoanalógica", "bissemanalmente", "analogicamente", "analiticamente", "analfabetismo", "semanalmente", "psicanalista",
                    "canalizações", "canalhamente", "analogamente", "canalização", "guadalcanal", "analfabeto", "analogismo", "analisador", "analgésico",
                    "coisabanal", "banalidade", "analmente", "canalizar", "canalhice", "analisado", "artesanal", "analógico", "analítico", "analítica",
                    "pantanal", "planalto", "analogia", "canaleta", "analisar", "analista", "canalha", "metanal", "paganal", "bacanal", "semanal", "canal",
                    "banal", "programador", "difamador", "amadora", "acumulareletricidadeem", "incumprimento", "documentação", "cumplicidade",
                    "documentário", "cumprimentar", "acumulativo", "cumprimento", "acumulador", "documentar", "documental", "descumprir", "cumulativo",
                    "documentos", "incumbente", "acumulável", "acumulação", "cumpridor", "ecumênico", "catacumba", "documento", "incumprir", "incumbir",
                    "sucumbir", "cumprido", "cumplido", "cumeeira", "acumular", "cúrcuma", "cumular", "cumprir", "macumba", "picumã", "acume", "cume",
                    "inconstitucionalidade", "institucionalização", "casadeprostituição", "institucionalidade", "interinstitucional", "quantitativamente",
                    "inconstitucional", "competitividade", "reconstituição", "reconstituinte", "constitucional", "insubstituível", "institucional",
                    "quantitativo", "instituições", "prostituição", "titularidade", "substituível", "substituidor", "substituinte", "substituição",
                    "constituição", "titulometria", "constituinte", "destituição", "instituidor", "substituído", "instituição", "restituição",
                    "subtituição", "competitivo", "constituído", "repetitivo", "prostituto", "constituir", "prostituta", "supérstite", "destituído",
                    "intitulado", "prostituir", "restituir", "apetitoso", "titulação", "instituir", "celestita", "destituir", "instituto", "rectitude",
                    "sustituto", "dermatite", "Continua", "continuar", "intitular", "quantitas", "inuktitut", "altitude", "saltitar", "retitude", "latitude",
                    "hepatite", "titânico", "titânio", "apetite", "titular", "titilar", "titanic", "cistite", "atitude", "tititi", "hitita", "titão",
                    "fazerumapausa", "paupérrimo", "menopausa", "paulatino", "pauzinhos", "paulista", "pauzinho", "pica\u2010pau", "paumari", "paulo",
                    "pausa", "pauta", "paul", "respeitosamente", "suspeitosamente", "desrespeitoso", "respeitoso", "suspeitos"
            });
        }

        /**
         * Returns the Spanish list, all lowercase. Clusters gather around runs such as "anal",
         * "cum", "paja", "teta", "puta" and "pene", with accented forms such as "analógico",
         * "tucumán" and "cúrcuma" written precomposed. Within each cluster the words run roughly
         * from longest to shortest; for example, the "anal" cluster starts with "analfabetamente"
         * and ends with "banal". The order is not strict and no code here depends on it.
         */
        public final List<String> getSpanishLangWhiteListWords() {
            // Each call allocates a new array and wraps it in a fixed-size list view, the same way
            // the other getters do. Callers that check words often can turn the result into a
            // HashSet once, rather than calling this getter and scanning the list for every
            // lookup.
            return CollectionsKt.listOf(new String[]{
                    "analfabetamente", "bisemanalmente", "artesanalmente", "analógicamente", "psicoanalítico", "analíticamente", "mundanalmente",
                    "analfabetismo", "psicoanalista", "psicoanalizar", "banalización", "canalización", "semanalmente", "canallamente", "acanaladura",
                    "guadalcanal", "analéptico", "granallado", "analizador", "analizable", "analgésico", "analfabeto", "analfabeta", "banalmente",
                    "fontanals", "canalillo", "canalizar", "canallada", "bisemanal", "banalidad", "artesanal", "analógico", "analítico", "analítica",
                    "rabanales", "analepsis", "acanalado", "platanal", "mundanal", "ventanal", "canalizo", "analista", "analizar", "analogía", "canalejo",
                    "canalero", "canaleta", "canalias", "fumanal", "canales", "canalón", "canalda", "bacanal", "rabanal", "semanal", "canalla", "etanal",
                    "canals", "manal", "canal", "banal", "indocumentadamente", "acumulativamente", "acumulablemente", "documentalmente",
                    "cumplimentación", "cumplidoramente", "incumplimiento", "bioacumulación", "documentalista", "indocumentado", "acumulamiento",
                    "documentación", "cumplidamente", "cumplimentar", "documentario", "cumplimiento", "catecumenado", "acumulación", "documentado",
                    "acumulativo", "incumplidor", "cumpleañero", "acumulativa", "incumbencia", "ecumenismo", "documental", "documentar", "cumulativo",
                    "cumulación", "catacumbas", "acumulable", "documentos", "incumbente", "cumpleaños", "incumplido", "acumulador", "recumbente",
                    "verbascum", "documento", "ecuménico", "incumplir", "catacumba", "documenta", "cumplidor", "cumarona", "canticum", "mianscum",
                    "sucumbir", "acumular", "cummings", "incumbir", "cumplida", "cumplido", "cumplir", "tucumán", "cúrcuma", "cumple", "cumano", "cumino",
                    "cumeno", "cumbre", "cumbia", "cuma", "pajaroncillo", "torrelapaja", "pajaronear", "pajarejos", "pajarilla", "pajarillo", "pajarear",
                    "pajarera", "pajarita", "pajarito", "pajares", "pajarón", "pajar", "arbeteta", "destetar", "beteta", "esteta", "computacionalmente",
                    "indisputablemente", "computablemente", "computarización", "autoamputación", "computazionale", "imputablemente", "computacional",
                    "computarizado", "imputabilidad", "indisputable", "eurodiputado", "computarizar", "computadora", "computación", "imputación",
                    "diputación", "reputación", "computador", "computable", "amputación", "disputado", "imputable", "diputado", "reputado", "diputada",
                    "disputar", "impenetrablemente", "impenetrabilidad", "penetrantemente", "penetrablemente", "compenetración", "penetrabilidad",
                    "impenetrable", "compenetrar", "penetración", "penetrable", "penetrante", "peneuvista", "terrapene", "penelles", "penetrar", "penella"
            });
        }


    }
}
