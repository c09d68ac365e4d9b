/*
 * Runs one database update for a work spec id and timestamp against the connection passed to
 * invoke, and kind chooses which update. Kind 0 delegates to BlockListDao_Impl and kind 1 sets
 * last_enqueue_time. Any other kind sets schedule_requested_at and returns the changed row count.
 */
package unnamed;

import com.obmefen.blocker.blocklist.data.database.BlockListDao_Impl;

public final class WorkSpecUpdateBlock implements UnaryCallback {
    public final int kind;
    public final long timestamp;
    public final String workSpecId;

    public WorkSpecUpdateBlock(int kind, String workSpecId, long timestamp) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.workSpecId = workSpecId;
    }

    @Override
    public final Object invoke(Object obj) {
        // Checked exceptions from the statement calls are rethrown unchanged.
        try {
            switch (this.kind) {
                case 0:
                    return BlockListDao_Impl.executeIncrementUsage(this.workSpecId, this.timestamp, (DatabaseConnection) obj);
                case 1:
                    // Fails with NullPointerException on a null connection before any statement is
                    // prepared.
                    obj.getClass();
                    SqlStatement statement = ((DatabaseConnection) obj).prepare("UPDATE workspec SET last_enqueue_time=? WHERE id=?");
                    try {
                        // The timestamp binds to the first placeholder and the id to the second,
                        // and the finally block closes the statement even when step throws.
                        statement.bindLong(1, this.timestamp);
                        statement.bindText(2, this.workSpecId);
                        statement.step();
                        return UnitResult.INSTANCE;
                    } finally {
                        statement.close();
                    }
                default:
                    obj.getClass();
                    SqlStatement statement2 = ((DatabaseConnection) obj).prepare("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
                    try {
                        statement2.bindLong(1, this.timestamp);
                        statement2.bindText(2, this.workSpecId);
                        statement2.step();
                        return DaoHelper.changedRows((DatabaseConnection) obj);
                    } finally {
                        statement2.close();
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave invoke without a throws clause, and
     * the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
