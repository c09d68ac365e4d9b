/*
 * Builds a tab-separated diagnostic line for each work record: its id, worker class, system id,
 * state name, and comma-joined tags and names, each looked up through its own store. The static
 * initializer sets tagIndex to 0 and creates the tag "DiagnosticsWrkr".
 */
package unnamed;

import java.util.List;

public abstract class WorkDiagnostics {
    public static final int tagIndex;

    public static final void logWorkInfo(WorkTagStore tagDao, WorkNameStore nameDao, SystemIdStore systemIdDao, List list) {
        for (WorkRecord workSpec: (List<WorkRecord>) list) {

            WorkIdentifier idInfo = ColorTint.generationalId(workSpec);

            String workSpecId = workSpec.id;

            // Keyed by the record's id and generation; when there is no entry, the system id is
            // null.
            SystemIdEntry systemIdEntry = (SystemIdEntry) DaoHelper.runQuery(systemIdDao.database, true, false, new SystemIdQuery(idInfo.workSpecId, idInfo.generation, 0));
            Integer systemId = systemIdEntry != null ? Integer.valueOf(systemIdEntry.systemId) : null;

            // Tags and names are each joined with commas into one field.
            String tags = RangeHelper.joinToString((List)DaoHelper.runQuery(tagDao.database, true, false, new StringQuery(workSpecId, 23)), ",", null, null, null, 62);
            String names = RangeHelper.joinToString((List)DaoHelper.runQuery(nameDao.database, true, false, new WorkIdQuery(workSpecId, 6)), ",", null, null, null, 62);
            String workerClass = workSpec.workerClassName;
            String state = workSpec.state.name();

            ComposerUtils.appendAll(ComposerUtils.builderOf("\n", workSpecId, "\t ", workerClass, "\t ").append((Object)systemId).append("\t ").append(state).append("\t "), tags, "\t ", names, "\t");
        }
    }

    static {
        tagIndex = 0;
        Logger2.createTag("DiagnosticsWrkr");
    }



}
