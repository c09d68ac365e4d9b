/*
 * Provides suspending access to the focus_profile table. Each interface method hands a block to
 * DBUtil.performSuspending on the stored RoomDatabase, which runs the block with an
 * SQLiteConnection and delivers the result through the given Continuation. Every block is a static
 * method that prepares one SQL statement, binds its parameters, steps it, reads columns, and
 * closes the statement in a finally. Reads run read-only without a transaction, while inserts,
 * updates and deletes run writable inside a transaction, with inserts going through one shared
 * EntityInsertAdapter. Single-value lookups treat a missing row differently: int lookups fall back
 * to 0, the FocusProfile lookups and the title check give null, and the other string lookups throw
 * IllegalStateException.
 */
package com.obmefen.blocker.focus_profile.data.focusprofile;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.List;


/**
 * Implements FocusProfileDao as suspending methods that return Object. That value is either the
 * finished result or CoroutineSingletons.COROUTINE_SUSPENDED, in which case the result arrives
 * later through the Continuation.
 */
public final class FocusProfileDao_Impl implements FocusProfileDao {

    /**
     * The single shared Companion instance; its only behavior is reporting which converter classes
     * this DAO needs.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * The database every operation runs against; it is set once in the constructor and never
     * replaced.
     */
    private final RoomDatabase __db;
    /**
     * Shared insert adapter: createQuery supplies the SQL and bind fills its twelve placeholders
     * from a FocusProfile. addProfile reuses this one instance for every insert.
     */
    private final EntityInsertAdapter<FocusProfile> insertAdapterOfFocusProfile = new EntityInsertAdapter<FocusProfile>() {
        @Override
        public String createQuery() {
            // OR REPLACE means that a new row clashing with an existing row on a unique or primary
            // key constraint first removes that row. So adding a profile under a stored key
            // overwrites it rather than failing.
            return "INSERT OR REPLACE INTO `focus_profile` (`profile_title`,`start_time_min`,`start_time_hour`,`end_time_min`,`end_time_hour`,`allowed_apps`,`focus_profile_weeklist`,`start_request_code`,`end_request_code`,`is_enabled`,`id`,`allowed_apps_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(SQLiteStatement statement, FocusProfile entity) {
            // Bind positions are 1-based and must match the column list above one for one: 1 is
            // profile_title, 11 is id and 12 is allowed_apps_number. Reordering either side
            // without the other writes values into the wrong columns.
            statement.bindText(1, entity.getProfileTitle());
            statement.bindLong(2, entity.getStartTimeMin());
            statement.bindLong(3, entity.getStartTimeHour());
            statement.bindLong(4, entity.getEndTimeMin());
            statement.bindLong(5, entity.getEndTimeHour());
            statement.bindText(6, entity.getAllowedApps());
            statement.bindText(7, entity.getWeekList());
            statement.bindLong(8, entity.getStartRequestCode());
            statement.bindLong(9, entity.getEndRequestCode());
            // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers below treat
            // any nonzero value as true.
            statement.bindLong(10, entity.isEnabled() ? 1L : 0L);
            statement.bindText(11, entity.getId());
            statement.bindLong(12, entity.getAllowedAppsNumber());
        }
    };

    /**
     * Insert block for addProfile. It takes the DAO instance only to reach the instance-held
     * insert adapter, and it returns Unit because the insert yields no value.
     */
    private static final Unit addProfile$lambda(FocusProfileDao_Impl focusProfileDao_Impl, FocusProfile focusProfile, SQLiteConnection _connection) {
        focusProfileDao_Impl.insertAdapterOfFocusProfile.insert(_connection, focusProfile);
        return Unit.INSTANCE;
    }

    /**
     * Returns the matching title itself, or null when no row matches or the column is null, so a
     * non-null result means the title is already taken. Only the first matching row is read.
     */
    private static final String checkIfProfileTitleExistsInDatabase$lambda(String profileTitle, SQLiteConnection _connection) {
        SQLiteStatement _stmt;
        String _sql = "SELECT profile_title FROM focus_profile WHERE profile_title=?";
        _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindText(1, profileTitle);
            String _result = null;
            if (_stmt.step() && (!_stmt.isNull(0))) {
                _result = _stmt.getText(0);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Deletes every row with one statement that step runs once; a table that is already empty is
     * left as it is, with no error.
     */
    private static final Unit deleteAllProfiles$lambda(SQLiteConnection _connection) {
        try {
            SQLiteStatement _stmt;
            String _sql = "DELETE FROM focus_profile";
            _stmt = _connection.prepare(_sql);
            try {
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked throws the same throwable it receives, so this catch does not
            // change which exception escapes. It only lets checked ones pass without a throws
            // clause.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Deletes the row whose id equals the argument. When no row matches, nothing changes and no
     * error is raised.
     */
    private static final Unit deleteProfile$lambda(String id, SQLiteConnection _connection) {
        SQLiteStatement _stmt;
        String _sql = "DELETE FROM focus_profile WHERE id=?";
        _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindText(1, id);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Sets is_enabled to 0 on every row in one statement; profiles that are already disabled keep
     * their 0.
     */
    private static final Unit disableAllProfiles$lambda(SQLiteConnection _connection) {
        try {
            SQLiteStatement _stmt;
            String _sql = "UPDATE focus_profile SET is_enabled = 0";
            _stmt = _connection.prepare(_sql);
            try {
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The query has no WHERE or ORDER BY, so only the allowed_apps of the first row SQLite yields
     * is returned, and later rows are never stepped to. An empty table throws
     * IllegalStateException instead of returning null.
     */
    private static final String getAllAllowedAppsFromAllProfile$lambda(SQLiteConnection _connection) {
        try {
            SQLiteStatement _stmt;
            String _sql = "SELECT allowed_apps FROM focus_profile";
            _stmt = _connection.prepare(_sql);
            try {
                String _result;
                if (_stmt.step()) {
                    _result = _stmt.getText(0);
                } else {
                    throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'kotlin.String'.");
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Loads every row as a FocusProfile, in the order SQLite returns them; an empty table yields
     * an empty list.
     */
    private static final List getAllProfiles$lambda(SQLiteConnection _connection) {
        try {
            SQLiteStatement _stmt;
            int _columnIndexOfProfileTitle;
            int _columnIndexOfStartTimeMin;
            int _columnIndexOfStartTimeHour;
            int _columnIndexOfEndTimeMin;
            int _columnIndexOfEndTimeHour;
            int _columnIndexOfAllowedApps;
            int _columnIndexOfWeekList;
            int _columnIndexOfStartRequestCode;
            int _columnIndexOfEndRequestCode;
            int _columnIndexOfIsEnabled;
            int _columnIndexOfId;
            int _columnIndexOfAllowedAppsNumber;
            String _sql = "SELECT * FROM focus_profile";
            _stmt = _connection.prepare(_sql);
            try {
                // Column indexes are looked up by name once, before the loop, so the column order
                // of SELECT * does not matter. A column missing from the result throws here,
                // before any row is read.
                _columnIndexOfProfileTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profile_title");
                _columnIndexOfStartTimeMin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_time_min");
                _columnIndexOfStartTimeHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_time_hour");
                _columnIndexOfEndTimeMin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end_time_min");
                _columnIndexOfEndTimeHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end_time_hour");
                _columnIndexOfAllowedApps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allowed_apps");
                _columnIndexOfWeekList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "focus_profile_weeklist");
                _columnIndexOfStartRequestCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_request_code");
                _columnIndexOfEndRequestCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end_request_code");
                _columnIndexOfIsEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_enabled");
                _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                _columnIndexOfAllowedAppsNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allowed_apps_number");
                List _result = new ArrayList();
                while (_stmt.step()) {
                    String profileTitle = _stmt.getText(_columnIndexOfProfileTitle);
                    // Integer columns are read as long and narrowed with an int cast, which keeps
                    // only the low 32 bits. Values within int range come through unchanged; for
                    // example, 23 stays 23.
                    int startTimeMin = (int) _stmt.getLong(_columnIndexOfStartTimeMin);
                    int startTimeHour = (int) _stmt.getLong(_columnIndexOfStartTimeHour);
                    int endTimeMin = (int) _stmt.getLong(_columnIndexOfEndTimeMin);
                    int endTimeHour = (int) _stmt.getLong(_columnIndexOfEndTimeHour);
                    String allowedApps = _stmt.getText(_columnIndexOfAllowedApps);
                    String weekList = _stmt.getText(_columnIndexOfWeekList);
                    int startRequestCode = (int) _stmt.getLong(_columnIndexOfStartRequestCode);
                    int endRequestCode = (int) _stmt.getLong(_columnIndexOfEndRequestCode);
                    // Any stored value other than 0 counts as enabled, which matches the 1 or 0
                    // written by the insert adapter.
                    boolean isEnabled = ((int) _stmt.getLong(_columnIndexOfIsEnabled)) != 0;
                    String profileId = _stmt.getText(_columnIndexOfId);
                    // The constructor takes eleven fields and allowed_apps_number is not among
                    // them, so that column is read and applied through the setter right after
                    // construction.
                    FocusProfile focusProfile = new FocusProfile(profileTitle, startTimeMin, startTimeHour, endTimeMin, endTimeHour, allowedApps, weekList, startRequestCode, endRequestCode, isEnabled, profileId);
                    int allowedAppsNumber = (int) _stmt.getLong(_columnIndexOfAllowedAppsNumber);
                    focusProfile.setAllowedAppsNumber(allowedAppsNumber);
                    _result.add(focusProfile);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Reads allowed_apps for one id. An id with no row throws IllegalStateException rather than
     * yielding null, so callers must already know that the id exists.
     */
    private static final String getAllowedAppsByProfileID$lambda(String profileId, SQLiteConnection _connection) {
        SQLiteStatement _stmt;
        String _sql = "SELECT allowed_apps FROM focus_profile WHERE id=?";
        _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindText(1, profileId);
            String _result;
            if (_stmt.step()) {
                _result = _stmt.getText(0);
            } else {
                throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'kotlin.String'.");
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns the stored focus_profile_weeklist text for one id as it is, without parsing it; a
     * missing id throws IllegalStateException.
     */
    private static final String getDaysById$lambda(String id, SQLiteConnection _connection) {
        SQLiteStatement _stmt;
        String _sql = "SELECT focus_profile_weeklist FROM focus_profile WHERE id=?";
        _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindText(1, id);
            String _result;
            if (_stmt.step()) {
                _result = _stmt.getText(0);
            } else {
                throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'kotlin.String'.");
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns end_time_hour for the id, or 0 when no row matches. An unknown id therefore gives 0,
     * the same as a row whose end_time_hour is 0.
     */
    private static final int getEndTimeHourById$lambda(String id, SQLiteConnection _connection) {
        SQLiteStatement _stmt;
        String _sql = "SELECT end_time_hour FROM focus_profile WHERE id=?";
        _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindText(1, id);
            return _stmt.step() ? (int) _stmt.getLong(0) : 0;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Same shape as the end hour lookup: returns end_time_min for the id, or 0 when no row
     * matches.
     */
    private static final int getEndTimeMinById$lambda(String id, SQLiteConnection _connection) {
        SQLiteStatement _stmt;
        String _sql = "SELECT end_time_min FROM focus_profile WHERE id=?";
        _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindText(1, id);
            return _stmt.step() ? (int) _stmt.getLong(0) : 0;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Loads the full profile for one id, or returns null when none matches. If several rows share
     * the id, only the first is read, and column indexes are resolved by name as in
     * getAllProfiles.
     */
    private static final FocusProfile getProfileByID$lambda(String id, SQLiteConnection _connection) {
        SQLiteStatement _stmt;
        int _columnIndexOfProfileTitle;
        int _columnIndexOfStartTimeMin;
        int _columnIndexOfStartTimeHour;
        int _columnIndexOfEndTimeMin;
        int _columnIndexOfEndTimeHour;
        int _columnIndexOfAllowedApps;
        int _columnIndexOfWeekList;
        int _columnIndexOfStartRequestCode;
        int _columnIndexOfEndRequestCode;
        int _columnIndexOfIsEnabled;
        int _columnIndexOfId;
        int _columnIndexOfAllowedAppsNumber;
        String _sql = "SELECT * FROM focus_profile WHERE id=?";
        _stmt = _connection.prepare(_sql);
        try {
            // The id is bound before the column lookups; both work on the prepared statement only,
            // and the query first runs at the step call below.
            _stmt.bindText(1, id);
            _columnIndexOfProfileTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profile_title");
            _columnIndexOfStartTimeMin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_time_min");
            _columnIndexOfStartTimeHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_time_hour");
            _columnIndexOfEndTimeMin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end_time_min");
            _columnIndexOfEndTimeHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end_time_hour");
            _columnIndexOfAllowedApps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allowed_apps");
            _columnIndexOfWeekList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "focus_profile_weeklist");
            _columnIndexOfStartRequestCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_request_code");
            _columnIndexOfEndRequestCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end_request_code");
            _columnIndexOfIsEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_enabled");
            _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            _columnIndexOfAllowedAppsNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allowed_apps_number");
            FocusProfile _result = null;
            if (_stmt.step()) {
                String profileTitle = _stmt.getText(_columnIndexOfProfileTitle);
                int startTimeMin = (int) _stmt.getLong(_columnIndexOfStartTimeMin);
                int startTimeHour = (int) _stmt.getLong(_columnIndexOfStartTimeHour);
                int endTimeMin = (int) _stmt.getLong(_columnIndexOfEndTimeMin);
                int endTimeHour = (int) _stmt.getLong(_columnIndexOfEndTimeHour);
                String allowedApps = _stmt.getText(_columnIndexOfAllowedApps);
                String weekList = _stmt.getText(_columnIndexOfWeekList);
                int startRequestCode = (int) _stmt.getLong(_columnIndexOfStartRequestCode);
                int endRequestCode = (int) _stmt.getLong(_columnIndexOfEndRequestCode);
                boolean isEnabled = ((int) _stmt.getLong(_columnIndexOfIsEnabled)) != 0;
                String profileId = _stmt.getText(_columnIndexOfId);
                FocusProfile focusProfile = new FocusProfile(profileTitle, startTimeMin, startTimeHour, endTimeMin, endTimeHour, allowedApps, weekList, startRequestCode, endRequestCode, isEnabled, profileId);
                int allowedAppsNumber = (int) _stmt.getLong(_columnIndexOfAllowedAppsNumber);
                focusProfile.setAllowedAppsNumber(allowedAppsNumber);
                _result = focusProfile;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Looks up the title for one id. Unlike checkIfProfileTitleExistsInDatabase, a missing row
     * here throws IllegalStateException instead of returning null.
     */
    private static final String getProfileTitleById$lambda(String id, SQLiteConnection _connection) {
        SQLiteStatement _stmt;
        String _sql = "SELECT profile_title FROM  focus_profile WHERE id=?";
        _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindText(1, id);
            String _result;
            if (_stmt.step()) {
                _result = _stmt.getText(0);
            } else {
                throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'kotlin.String'.");
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns start_time_hour for the id, or 0 when no row matches, so a stored 0 and a missing id
     * look the same.
     */
    private static final int getStartTimeHourById$lambda(String id, SQLiteConnection _connection) {
        SQLiteStatement _stmt;
        String _sql = "SELECT start_time_hour FROM focus_profile WHERE id=?";
        _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindText(1, id);
            return _stmt.step() ? (int) _stmt.getLong(0) : 0;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns start_time_min for the id, or 0 when no row matches.
     */
    private static final int getStartTimeMinById$lambda(String id, SQLiteConnection _connection) {
        SQLiteStatement _stmt;
        String _sql = "SELECT start_time_min FROM focus_profile WHERE id=?";
        _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindText(1, id);
            return _stmt.step() ? (int) _stmt.getLong(0) : 0;
        } finally {
            _stmt.close();
        }
    }

    private static final int getTotalCount$lambda(SQLiteConnection _connection) {
        try {
            SQLiteStatement _stmt;
            String _sql = "SELECT COUNT(*) FROM focus_profile";
            _stmt = _connection.prepare(_sql);
            try {
                // COUNT(*) returns one row even for an empty table, so step is true and an empty
                // table reads 0 from that row.
                return _stmt.step() ? (int) _stmt.getLong(0) : 0;
            } finally {
                _stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Runs the same query and mapping as getProfileByID: it returns the profile when the id has a
     * row and null otherwise. Callers test for null to learn whether the id exists.
     */
    private static final FocusProfile isIdExist$lambda(String id, SQLiteConnection _connection) {
        SQLiteStatement _stmt;
        int _columnIndexOfProfileTitle;
        int _columnIndexOfStartTimeMin;
        int _columnIndexOfStartTimeHour;
        int _columnIndexOfEndTimeMin;
        int _columnIndexOfEndTimeHour;
        int _columnIndexOfAllowedApps;
        int _columnIndexOfWeekList;
        int _columnIndexOfStartRequestCode;
        int _columnIndexOfEndRequestCode;
        int _columnIndexOfIsEnabled;
        int _columnIndexOfId;
        int _columnIndexOfAllowedAppsNumber;
        String _sql = "SELECT * FROM focus_profile WHERE id=?";
        _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindText(1, id);
            _columnIndexOfProfileTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profile_title");
            _columnIndexOfStartTimeMin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_time_min");
            _columnIndexOfStartTimeHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_time_hour");
            _columnIndexOfEndTimeMin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end_time_min");
            _columnIndexOfEndTimeHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end_time_hour");
            _columnIndexOfAllowedApps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allowed_apps");
            _columnIndexOfWeekList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "focus_profile_weeklist");
            _columnIndexOfStartRequestCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_request_code");
            _columnIndexOfEndRequestCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end_request_code");
            _columnIndexOfIsEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_enabled");
            _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            _columnIndexOfAllowedAppsNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allowed_apps_number");
            FocusProfile _result = null;
            if (_stmt.step()) {
                String profileTitle = _stmt.getText(_columnIndexOfProfileTitle);
                int startTimeMin = (int) _stmt.getLong(_columnIndexOfStartTimeMin);
                int startTimeHour = (int) _stmt.getLong(_columnIndexOfStartTimeHour);
                int endTimeMin = (int) _stmt.getLong(_columnIndexOfEndTimeMin);
                int endTimeHour = (int) _stmt.getLong(_columnIndexOfEndTimeHour);
                String allowedApps = _stmt.getText(_columnIndexOfAllowedApps);
                String weekList = _stmt.getText(_columnIndexOfWeekList);
                int startRequestCode = (int) _stmt.getLong(_columnIndexOfStartRequestCode);
                int endRequestCode = (int) _stmt.getLong(_columnIndexOfEndRequestCode);
                boolean isEnabled = ((int) _stmt.getLong(_columnIndexOfIsEnabled)) != 0;
                String profileId = _stmt.getText(_columnIndexOfId);
                FocusProfile focusProfile = new FocusProfile(profileTitle, startTimeMin, startTimeHour, endTimeMin, endTimeHour, allowedApps, weekList, startRequestCode, endRequestCode, isEnabled, profileId);
                int allowedAppsNumber = (int) _stmt.getLong(_columnIndexOfAllowedAppsNumber);
                focusProfile.setAllowedAppsNumber(allowedAppsNumber);
                _result = focusProfile;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Writes 1 or 0 into is_enabled for the row with the given id; an unknown id updates no rows
     * and raises no error.
     */
    private static final Unit updateProfileSwitch$lambda(boolean isEnabled, String id, SQLiteConnection _connection) {
        try {
            SQLiteStatement _stmt;
            String _sql = "UPDATE focus_profile SET is_enabled=? WHERE id=?";
            _stmt = _connection.prepare(_sql);
            // Converted to 1 or 0 because is_enabled is stored as an integer. The conversion needs
            // no cleanup, so it sits outside the try that closes the statement.
            long _enabledValue = isEnabled ? 1 : 0;
            try {
                _stmt.bindLong(1, _enabledValue);
                _stmt.bindText(2, id);
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Entry points invoked by the query function objects passed to DBUtil.performSuspending.

    public static int queryStartTimeHourById(String id, SQLiteConnection _connection) {
        // Each wrapper delegates to its private block unchanged, so the SQL and the missing-row
        // behavior are defined only in the blocks above.
        return getStartTimeHourById$lambda(id, _connection);
    }

    public static String queryAllAllowedAppsFromAllProfile(SQLiteConnection _connection) {
        return getAllAllowedAppsFromAllProfile$lambda(_connection);
    }

    public static int queryEndTimeMinById(String id, SQLiteConnection _connection) {
        return getEndTimeMinById$lambda(id, _connection);
    }

    public static int queryTotalCount(SQLiteConnection _connection) {
        return getTotalCount$lambda(_connection);
    }

    public static List<FocusProfile> queryAllProfiles(SQLiteConnection _connection) {
        return getAllProfiles$lambda(_connection);
    }

    /**
     * The parameter order differs from the private block, which takes isEnabled, id, then
     * connection; this wrapper does the reordering, so callers pass the connection first.
     */
    public static Unit runUpdateProfileSwitch(SQLiteConnection _connection, String id, boolean isEnabled) {
        return updateProfileSwitch$lambda(isEnabled, id, _connection);
    }

    public static String queryDaysById(String id, SQLiteConnection _connection) {
        return getDaysById$lambda(id, _connection);
    }

    public static Unit runDisableAllProfiles(SQLiteConnection _connection) {
        return disableAllProfiles$lambda(_connection);
    }

    public static Unit runDeleteProfile(String id, SQLiteConnection _connection) {
        return deleteProfile$lambda(id, _connection);
    }

    public static FocusProfile queryProfileByID(String id, SQLiteConnection _connection) {
        return getProfileByID$lambda(id, _connection);
    }

    public static int queryStartTimeMinById(String id, SQLiteConnection _connection) {
        return getStartTimeMinById$lambda(id, _connection);
    }

    public static String queryProfileTitleExists(String profileTitle, SQLiteConnection _connection) {
        return checkIfProfileTitleExistsInDatabase$lambda(profileTitle, _connection);
    }

    public static int queryEndTimeHourById(String id, SQLiteConnection _connection) {
        return getEndTimeHourById$lambda(id, _connection);
    }

    public static String queryProfileTitleById(String id, SQLiteConnection _connection) {
        return getProfileTitleById$lambda(id, _connection);
    }

    public static FocusProfile queryIdExist(String id, SQLiteConnection _connection) {
        return isIdExist$lambda(id, _connection);
    }

    /**
     * Takes the DAO instance explicitly because this method is static while the insert adapter it
     * needs is an instance field.
     */
    public static Unit runAddProfile(FocusProfileDao_Impl focusProfileDao_Impl, FocusProfile focusProfile, SQLiteConnection _connection) {
        return addProfile$lambda(focusProfileDao_Impl, focusProfile, _connection);
    }

    public static String queryAllowedAppsByProfileID(String profileId, SQLiteConnection _connection) {
        return getAllowedAppsByProfileID$lambda(profileId, _connection);
    }

    public static Unit runDeleteAllProfiles(SQLiteConnection _connection) {
        return deleteAllProfiles$lambda(_connection);
    }

    /**
     * Every operation below runs through this database via DBUtil.performSuspending.
     */
    public FocusProfileDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public Object addProfile(FocusProfile focusProfile, Continuation<? super Unit> $completion) {
        // The arguments false, true ask performSuspending for a writable connection inside a
        // transaction, so a failed insert leaves the table as it was.
        Object _result = DBUtil.performSuspending(this.__db, false, true, connection -> runAddProfile(this, focusProfile, connection), $completion);
        // COROUTINE_SUSPENDED must be handed back unchanged so the caller resumes later through
        // the $completion. Any other result is dropped and Unit is returned, because the write has no
        // value.
        if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return _result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object disableAllProfiles(Continuation<? super Unit> $completion) {
        // Runs the bulk update the same way addProfile runs its insert: on a writable connection,
        // inside a transaction.
        Object _result = DBUtil.performSuspending(this.__db, false, true, connection -> runDisableAllProfiles(connection), $completion);
        if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return _result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getAllAllowedAppsFromAllProfile(Continuation<? super String> $completion) {
        // Read methods pass true, false, which means a read-only connection and no transaction.
        // The value or the suspension marker is returned directly, so no Unit conversion is
        // needed.
        return DBUtil.performSuspending(this.__db, true, false, connection -> queryAllAllowedAppsFromAllProfile(connection), $completion);
    }

    @Override
    public Object getProfileByID(String id, Continuation<? super FocusProfile> $completion) {
        // Resolves to null when no profile has this id.
        return DBUtil.performSuspending(this.__db, true, false, connection -> queryProfileByID(id, connection), $completion);
    }

    @Override
    public Object deleteProfile(String id, Continuation<? super Unit> $completion) {
        // Deleting an unknown id still completes normally with Unit.
        Object _result = DBUtil.performSuspending(this.__db, false, true, connection -> runDeleteProfile(id, connection), $completion);
        if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return _result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object isIdExist(String id, Continuation<? super FocusProfile> $completion) {
        // Resolves to the profile or to null; the null check tells the caller whether the id
        // exists.
        return DBUtil.performSuspending(this.__db, true, false, connection -> queryIdExist(id, connection), $completion);
    }

    @Override
    public Object updateProfileSwitch(boolean isEnabled, String id, Continuation<? super Unit> $completion) {
        // The lambda passes connection, id and isEnabled to runUpdateProfileSwitch, which reorders
        // them for the private block.
        Object _result = DBUtil.performSuspending(this.__db, false, true, connection -> runUpdateProfileSwitch(connection, id, isEnabled), $completion);
        if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return _result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getTotalCount(Continuation<? super Integer> $completion) {
        // The count comes back boxed as an Integer through the $completion.
        return DBUtil.performSuspending(this.__db, true, false, connection -> queryTotalCount(connection), $completion);
    }

    @Override
    public Object checkIfProfileTitleExistsInDatabase(String profileTitle, Continuation<? super String> $completion) {
        // Resolves to the title itself when it is taken and to null when it is free.
        return DBUtil.performSuspending(this.__db, true, false, connection -> queryProfileTitleExists(profileTitle, connection), $completion);
    }

    @Override
    public Object getAllProfiles(Continuation<? super List<FocusProfile>> $completion) {
        // Resolves to a new list on each call, empty when the table has no rows.
        return DBUtil.performSuspending(this.__db, true, false, connection -> queryAllProfiles(connection), $completion);
    }

    @Override
    public Object getDaysById(String id, Continuation<? super String> $completion) {
        // Fails with IllegalStateException when the id has no row.
        return DBUtil.performSuspending(this.__db, true, false, connection -> queryDaysById(id, connection), $completion);
    }

    @Override
    public Object deleteAllProfiles(Continuation<? super Unit> $completion) {
        // Removes every profile inside a transaction; an empty table completes normally with Unit.
        Object _result = DBUtil.performSuspending(this.__db, false, true, connection -> runDeleteAllProfiles(connection), $completion);
        if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return _result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getAllowedAppsByProfileID(String profileId, Continuation<? super String> $completion) {
        // Fails with IllegalStateException when no row has this id.
        return DBUtil.performSuspending(this.__db, true, false, connection -> queryAllowedAppsByProfileID(profileId, connection), $completion);
    }

    @Override
    public Object getStartTimeHourById(String id, Continuation<? super Integer> $completion) {
        // Resolves to 0 for an unknown id, like the other int lookups.
        return DBUtil.performSuspending(this.__db, true, false, connection -> queryStartTimeHourById(id, connection), $completion);
    }

    @Override
    public Object getProfileTitleById(String id, Continuation<? super String> $completion) {
        // Fails with IllegalStateException for an unknown id, unlike the title check by title,
        // which yields null.
        return DBUtil.performSuspending(this.__db, true, false, connection -> queryProfileTitleById(id, connection), $completion);
    }

    @Override
    public Object getStartTimeMinById(String id, Continuation<? super Integer> $completion) {
        // Resolves to 0 when the id has no row.
        return DBUtil.performSuspending(this.__db, true, false, connection -> queryStartTimeMinById(id, connection), $completion);
    }

    @Override
    public Object getEndTimeMinById(String id, Continuation<? super Integer> $completion) {
        // Resolves to 0 when the id has no row, the same as a stored minute of 0.
        return DBUtil.performSuspending(this.__db, true, false, connection -> queryEndTimeMinById(id, connection), $completion);
    }

    @Override
    public Object getEndTimeHourById(String id, Continuation<? super Integer> $completion) {
        // Resolves to 0 when the id has no row, the same as a stored hour of 0.
        return DBUtil.performSuspending(this.__db, true, false, connection -> queryEndTimeHourById(id, connection), $completion);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred at the call site, which satisfies the checked-exception rules; the same
        // object is thrown unchanged. Because the method never returns, callers can write throw
        // rethrowUnchecked(...) to end their own flow.
        throw (T) thrown;
    }

    /**
     * Holds the DAO's static-side data, which is only the list of required converters.
     */
    public static final class Companion {
        /**
         * The public constructor takes a DefaultConstructorMarker, is called with null when the
         * Companion field is created, and delegates to the private no-argument constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns an empty list, meaning no extra converter classes are required: every column
         * here is bound and read directly as text or as an integer.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }
}
