/*
 * Runs one database operation, chosen by kind, using the captured string argument and the object
 * passed to invoke. Most kinds hand the argument and a DatabaseConnection to DAO helpers. Kinds 9
 * to 11 query the dependency table inline, 27 reads a Preference long, and 24 to 26 and 28 execute
 * the argument itself as SQL. Kind 23 instead writes the argument as a key into a ValueCollector.
 * Any Throwable from these paths leaves invoke unchanged through rethrowChecked.
 */
package unnamed;

import com.obmefen.blocker.block_screen.analytics.data.database.BlockAnalyticsDao_Impl;
import com.obmefen.blocker.blocklist.data.database.BlockListDao_Impl;
import com.obmefen.blocker.dashboard.block_in_browser.data.BlockInAppBrowserDao_Impl;
import com.obmefen.blocker.dashboard.block_settings_section.database.SettingsListDao_Impl;
import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfileDao_Impl;

import java.util.ArrayList;

public final class DaoQueryFunction2 implements Function1 {
    /**
     * Fixed at construction; it also fixes whether invoke expects a DatabaseConnection, a
     * SqlConnection or a ValueCollector.
     */
    public final int kind;
    public final String argument;

    /**
     * Arguments come argument first and kind second.
     */
    public DaoQueryFunction2(String argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    /**
     * Always produces the kind-23 variant, which expects a ValueCollector in invoke.
     */
    public DaoQueryFunction2(KeyWriter owner, String argument) {
        this.kind = 23;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    return BlockAnalyticsDao_Impl.queryAnalytics(this.argument, (DatabaseConnection) obj);
                case 1:
                    return BlockAnalyticsDao_Impl.clearAnalytics(this.argument, (DatabaseConnection) obj);
                case 2:
                    return BlockInAppBrowserDao_Impl.queryBrowserEntries(this.argument, (DatabaseConnection) obj);
                case 3:
                    return BlockListDao_Impl.queryBlockList(this.argument, (DatabaseConnection) obj);
                case 4:
                    return BlockListDao_Impl.queryBlockedSites(this.argument, (DatabaseConnection) obj);
                case 5:
                    return BlockListDao_Impl.queryBlockedApps(this.argument, (DatabaseConnection) obj);
                case 6:
                    return BlockListDao_Impl.queryBlockedKeywords(this.argument, (DatabaseConnection) obj);
                case 7:
                    return BlockListDao_Impl.deleteBlockList(this.argument, (DatabaseConnection) obj);
                case 8:
                    return BlockListDao_Impl.countBlockList(this.argument, (DatabaseConnection) obj);
                case 9:
                    // Collects each work_spec_id whose prerequisite is argument; an unknown id
                    // yields an empty list, not null.
                    DatabaseConnection _connection = (DatabaseConnection) obj;
                    Statement statement = _connection.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
                    try {
                        statement.bindText(1, this.argument);
                        ArrayList result = new ArrayList();
                        while (statement.step()) {
                            result.add(statement.getText(0));
                        }
                        return result;
                    } finally {
                        // Closing in finally releases the statement both on return and when
                        // binding or stepping throws.
                        statement.close();
                    }
                case 10:
                    DatabaseConnection _connection2 = (DatabaseConnection) obj;
                    Statement statement2 = _connection2.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
                    try {
                        statement2.bindText(1, this.argument);
                        // COUNT(*) yields one row, and its value is nonzero when at least one
                        // dependency names argument as its prerequisite, giving true.
                        return statement2.step() && ((int) statement2.getLong(0)) != 0;
                    } finally {
                        statement2.close();
                    }
                case 11:
                    DatabaseConnection _connection3 = (DatabaseConnection) obj;
                    // True when argument's work spec has no prerequisite whose state differs from
                    // 2; a spec with no dependency rows at all also gives true.
                    Statement statement3 = _connection3.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                    try {
                        statement3.bindText(1, this.argument);
                        return statement3.step() && ((int) statement3.getLong(0)) != 0;
                    } finally {
                        statement3.close();
                    }
                case 12:
                    return FocusProfileDao_Impl.queryProfiles(this.argument, (DatabaseConnection) obj);
                case 13:
                    return FocusProfileDao_Impl.queryActiveProfile(this.argument, (DatabaseConnection) obj);
                case 14:
                    return FocusProfileDao_Impl.queryProfileApps(this.argument, (DatabaseConnection) obj);
                case 15:
                    return FocusProfileDao_Impl.queryProfileSites(this.argument, (DatabaseConnection) obj);
                case 16:
                    return FocusProfileDao_Impl.queryProfileKeywords(this.argument, (DatabaseConnection) obj);
                case 17:
                    return FocusProfileDao_Impl.queryProfileSchedules(this.argument, (DatabaseConnection) obj);
                case 18:
                    return FocusProfileDao_Impl.deleteProfiles(this.argument, (DatabaseConnection) obj);
                case 19:
                    return FocusProfileDao_Impl.queryEnabledProfiles(this.argument, (DatabaseConnection) obj);
                case 20:
                    return FocusProfileDao_Impl.queryProfileCount(this.argument, (DatabaseConnection) obj);
                case 21:
                    return FocusProfileDao_Impl.queryProfileNames(this.argument, (DatabaseConnection) obj);
                case 22:
                    return FocusProfileDao_Impl.updateProfiles(this.argument, (DatabaseConnection) obj);
                case 23:
                    ValueCollector collector = (ValueCollector) obj;
                    // The key is stored under KEY_NAME before writeKey runs on the same collector,
                    // and null is returned.
                    String c = KeyWriter.KEY_NAME;
                    String key = this.argument;
                    collector.put(c, key);
                    KeyWriter.writeKey(collector, key);
                    return null;
                case 24:
                    SqlConnection it = (SqlConnection) obj;
                    // Runs argument as SQL and then calls finish with 5; kinds 24 to 26 behave
                    // identically.
                    SqlExecutor.execute(it, this.argument);
                    SqlExecutor.finish(it, 5);
                    return Unit.INSTANCE;
                case 25:
                    SqlConnection it2 = (SqlConnection) obj;
                    SqlExecutor.execute(it2, this.argument);
                    SqlExecutor.finish(it2, 5);
                    return Unit.INSTANCE;
                case 26:
                    SqlConnection it3 = (SqlConnection) obj;
                    SqlExecutor.execute(it3, this.argument);
                    SqlExecutor.finish(it3, 5);
                    return Unit.INSTANCE;
                case 27:
                    DatabaseConnection _connection4 = (DatabaseConnection) obj;
                    Statement statement4 = _connection4.prepare("SELECT long_value FROM Preference where `key`=?");
                    try {
                        statement4.bindText(1, this.argument);
                        // Returns null when no row matches the key or the stored long_value is
                        // NULL; otherwise it returns the boxed long.
                        return statement4.step() && !statement4.isNull(0) ? Long.valueOf(statement4.getLong(0)) : null;
                    } finally {
                        statement4.close();
                    }
                case 28:
                    // Kind 28 runs argument as SQL without the finish step.
                    SqlExecutor.execute((SqlConnection) obj, this.argument);
                    return Unit.INSTANCE;
                default:
                    // Reached for kind 29 and any other unmatched kind.
                    return SettingsListDao_Impl.querySettings(this.argument, (DatabaseConnection) obj);
            }
        } catch (Throwable error) {
            // Checked and unchecked throwables leave as they are, not wrapped; the
            // RuntimeException return type only lets the call be written after throw.
            throw rethrowChecked(error);
        }
    }

    // Rethrows checked exceptions from the calls above without declaring them
    private static <T extends Throwable> RuntimeException rethrowChecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
