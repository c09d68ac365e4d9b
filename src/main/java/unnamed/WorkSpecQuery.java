/*
 * Callback whose integer kind picks one of seven actions in invoke. Kinds 0 and 2 run a SELECT on
 * the workspec table, map each row column by column into a WorkSpecRecord with nested
 * WorkConstraints, and return the list. Kind 0 takes rows with state 0, oldest last_enqueue_time
 * first, at most 200; kind 2 takes every row with state 1. Kind 1 sets schedule_requested_at to -1
 * on rows whose state is not 2, 3 or 5 and returns the changed-row count. The remaining kinds pass
 * the input to handlers in YourStatsLandingScreenKt.
 */
package unnamed;

import com.obmefen.blocker.stats_analytics.landing.presentation.screens.YourStatsLandingScreenKt;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class WorkSpecQuery implements Invokable {
    /**
     * Fixed at construction; values 0 to 5 have their own branch and any other value takes the
     * default.
     */
    public final int kind;

    public WorkSpecQuery(int kind) {
        this.kind = kind;
    }

    /**
     * The expected input type follows kind: DatabaseConnection for 0 to 2, then PickerScope,
     * String and Integer for 3 to 5, and String for the default. Any other type fails at the cast
     * with ClassCastException.
     */
    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0: {
                // prepare runs before the try, so if it throws there is no statement to close.
                DatabaseConnection connection = (DatabaseConnection) input;
                Statement statement = connection.prepare("SELECT * FROM workspec WHERE state=0 ORDER BY last_enqueue_time LIMIT ?");
                // The finally block closes the statement whether the loop returns the list or a
                // row conversion throws.
                try {
                    // Binds the single ? placeholder, at index 1, to 200, capping the result at
                    // 200 rows.
                    statement.bindLong(1, 200L);
                    // Indices are looked up by name once, before the loop, because SELECT * leaves
                    // column positions to the table layout.
                    int idColumn = StatementColumns.columnIndexOf(statement, "id");
                    int stateColumn = StatementColumns.columnIndexOf(statement, "state");
                    int workerClassColumn = StatementColumns.columnIndexOf(statement, "worker_class_name");
                    int inputMergerColumn = StatementColumns.columnIndexOf(statement, "input_merger_class_name");
                    int inputColumn = StatementColumns.columnIndexOf(statement, "input");
                    int outputColumn = StatementColumns.columnIndexOf(statement, "output");
                    int initialDelayColumn = StatementColumns.columnIndexOf(statement, "initial_delay");
                    int intervalColumn = StatementColumns.columnIndexOf(statement, "interval_duration");
                    int flexColumn = StatementColumns.columnIndexOf(statement, "flex_duration");
                    int runAttemptColumn = StatementColumns.columnIndexOf(statement, "run_attempt_count");
                    int backoffPolicyColumn = StatementColumns.columnIndexOf(statement, "backoff_policy");
                    int backoffDelayColumn = StatementColumns.columnIndexOf(statement, "backoff_delay_duration");
                    int lastEnqueueColumn = StatementColumns.columnIndexOf(statement, "last_enqueue_time");
                    int minRetentionColumn = StatementColumns.columnIndexOf(statement, "minimum_retention_duration");
                    int scheduleRequestedColumn = StatementColumns.columnIndexOf(statement, "schedule_requested_at");
                    int runInForegroundColumn = StatementColumns.columnIndexOf(statement, "run_in_foreground");
                    int outOfQuotaColumn = StatementColumns.columnIndexOf(statement, "out_of_quota_policy");
                    int periodCountColumn = StatementColumns.columnIndexOf(statement, "period_count");
                    int generationColumn = StatementColumns.columnIndexOf(statement, "generation");
                    int overrideColumn = StatementColumns.columnIndexOf(statement, "next_schedule_time_override");
                    int overrideGenerationColumn = StatementColumns.columnIndexOf(statement, "next_schedule_time_override_generation");
                    int stopReasonColumn = StatementColumns.columnIndexOf(statement, "stop_reason");
                    int traceTagColumn = StatementColumns.columnIndexOf(statement, "trace_tag");
                    int backoffOnInterruptionsColumn = StatementColumns.columnIndexOf(statement, "backoff_on_system_interruptions");
                    int networkTypeColumn = StatementColumns.columnIndexOf(statement, "required_network_type");
                    int networkRequestColumn = StatementColumns.columnIndexOf(statement, "required_network_request");
                    int chargingColumn = StatementColumns.columnIndexOf(statement, "requires_charging");
                    int idleColumn = StatementColumns.columnIndexOf(statement, "requires_device_idle");
                    int batteryColumn = StatementColumns.columnIndexOf(statement, "requires_battery_not_low");
                    int storageColumn = StatementColumns.columnIndexOf(statement, "requires_storage_not_low");
                    int contentDelayColumn = StatementColumns.columnIndexOf(statement, "trigger_content_update_delay");
                    int maxContentDelayColumn = StatementColumns.columnIndexOf(statement, "trigger_max_content_delay");
                    int contentTriggersColumn = StatementColumns.columnIndexOf(statement, "content_uri_triggers");
                    // Rows are added in query order, so the list stays sorted by
                    // last_enqueue_time.
                    ArrayList list = new ArrayList();

                    // step returns false once no rows remain; with no matching rows the loop never
                    // runs and an empty list is returned.
                    while (statement.step()) {
                        String id = statement.getText(idColumn);
                        // State, backoff policy, quota policy and network type are stored as
                        // integers and converted by DependencyInjector helpers.
                        WorkState state = DependencyInjector.intToState((int) statement.getLong(stateColumn));
                        String workerClassName = statement.getText(workerClassColumn);
                        String inputMergerClassName = statement.getText(inputMergerColumn);
                        byte[] inputBytes = statement.getBlob(inputColumn);
                        KeyValueData empty = KeyValueData.EMPTY;
                        // The input and output blobs are both decoded into KeyValueData by the
                        // same codec.
                        KeyValueData inputData = KeyValueDataCodec.fromBytes(inputBytes);
                        KeyValueData outputData = KeyValueDataCodec.fromBytes(statement.getBlob(outputColumn));
                        // Durations and timestamps stay long, with no narrowing.
                        long initialDelay = statement.getLong(initialDelayColumn);
                        long interval = statement.getLong(intervalColumn);
                        long flex = statement.getLong(flexColumn);
                        // Integer-typed fields are read as long and narrowed with an (int) cast,
                        // which keeps only the low 32 bits.
                        int runAttemptCount = (int) statement.getLong(runAttemptColumn);
                        BackoffMode backoffPolicy = DependencyInjector.intToBackoffPolicy((int) statement.getLong(backoffPolicyColumn));
                        long backoffDelay = statement.getLong(backoffDelayColumn);
                        long lastEnqueueTime = statement.getLong(lastEnqueueColumn);
                        long minRetention = statement.getLong(minRetentionColumn);
                        long scheduleRequestedAt = statement.getLong(scheduleRequestedColumn);
                        // Boolean columns hold integers: 0 reads as false and any other value,
                        // e.g. 2, reads as true.
                        boolean runInForeground = (int) statement.getLong(runInForegroundColumn) != 0;
                        QuotaPolicy outOfQuotaPolicy = DependencyInjector.intToQuotaPolicy((int) statement.getLong(outOfQuotaColumn));
                        int periodCount = (int) statement.getLong(periodCountColumn);
                        int generation = (int) statement.getLong(generationColumn);
                        // The schedule override time and its generation are read separately and
                        // passed side by side into the record.
                        long nextOverride = statement.getLong(overrideColumn);
                        int overrideGeneration = (int) statement.getLong(overrideGenerationColumn);
                        int stopReason = (int) statement.getLong(stopReasonColumn);
                        String traceTag;
                        // trace_tag may be NULL, so isNull is checked first and SQL NULL becomes a
                        // Java null.
                        if (statement.isNull(traceTagColumn)) {
                            traceTag = null;
                        } else {
                            traceTag = statement.getText(traceTagColumn);
                        }

                        Number backoffFlag;
                        // This column has three outcomes: NULL gives a null Boolean, 0 gives FALSE
                        // and any other value gives TRUE. The boxed Integer carries the null
                        // through.
                        if (statement.isNull(backoffOnInterruptionsColumn)) {
                            backoffFlag = null;
                        } else {
                            backoffFlag = Integer.valueOf((int) statement.getLong(backoffOnInterruptionsColumn));
                        }

                        Boolean backoffOnInterruptions;
                        if (backoffFlag != null) {
                            backoffOnInterruptions = Boolean.valueOf(backoffFlag.intValue() != 0);
                        } else {
                            backoffOnInterruptions = null;
                        }

                        NetworkKind networkType = DependencyInjector.intToNetworkType((int) statement.getLong(networkTypeColumn));
                        // The network request and the content URI triggers are blobs decoded by
                        // DependencyInjector; the triggers come back as an insertion-ordered
                        // LinkedHashSet.
                        NetworkRequestSpec networkRequest = DependencyInjector.bytesToNetworkRequest(statement.getBlob(networkRequestColumn));
                        boolean requiresCharging = (int) statement.getLong(chargingColumn) != 0;
                        boolean requiresIdle = (int) statement.getLong(idleColumn) != 0;
                        boolean requiresBatteryNotLow = (int) statement.getLong(batteryColumn) != 0;
                        boolean requiresStorageNotLow = (int) statement.getLong(storageColumn) != 0;
                        long contentDelay = statement.getLong(contentDelayColumn);
                        long maxContentDelay = statement.getLong(maxContentDelayColumn);
                        LinkedHashSet contentTriggers = DependencyInjector.bytesToContentUriTriggers(statement.getBlob(contentTriggersColumn));
                        // The nine constraint columns are grouped into one WorkConstraints, which
                        // is passed to the record as its tenth argument.
                        WorkConstraints constraints = new WorkConstraints(networkRequest, networkType, requiresCharging, requiresIdle, requiresBatteryNotLow, requiresStorageNotLow, contentDelay, maxContentDelay, contentTriggers);
                        // Arguments are positional and several share the type long, so swapping
                        // two of them compiles yet stores values in the wrong fields.
                        list.add(new WorkSpecRecord(id, state, workerClassName, inputMergerClassName, inputData, outputData, initialDelay, interval, flex, constraints, runAttemptCount, backoffPolicy, backoffDelay, lastEnqueueTime, minRetention, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextOverride, overrideGeneration, stopReason, traceTag, backoffOnInterruptions));
                    }

                    // Returning inside try still runs the finally block, so the statement is
                    // closed before the caller gets the list.
                    return list;
                } finally {
                    statement.close();
                }
            }
            case 1: {
                DatabaseConnection connection = (DatabaseConnection) input;
                // The statement has no placeholders, so it runs without binding.
                Statement statement = connection.prepare("UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)");

                // changed is only assigned inside try; if step or countChanges throws, close still
                // runs and the exception propagates without a count.
                int changed;
                try {
                    // One step executes the UPDATE; the changed-row count is then read from the
                    // connection rather than the statement, still inside try.
                    statement.step();
                    changed = AnimatedNavHost.countChanges(connection);
                } finally {
                    statement.close();
                }

                // The count is boxed because invoke returns Object; 0 means no row matched.
                return Integer.valueOf(changed);
            }
            case 2: {
                DatabaseConnection connection = (DatabaseConnection) input;
                // Unlike kind 0, this query has no LIMIT and no ORDER BY, so every row with state
                // 1 is returned in whatever order the database yields.
                Statement statement = connection.prepare("SELECT * FROM workspec WHERE state=1");

                try {
                    // Column lookup and row mapping repeat kind 0 exactly, so a schema change must
                    // be made in both places.
                    int idColumn = StatementColumns.columnIndexOf(statement, "id");
                    int stateColumn = StatementColumns.columnIndexOf(statement, "state");
                    int workerClassColumn = StatementColumns.columnIndexOf(statement, "worker_class_name");
                    int inputMergerColumn = StatementColumns.columnIndexOf(statement, "input_merger_class_name");
                    int inputColumn = StatementColumns.columnIndexOf(statement, "input");
                    int outputColumn = StatementColumns.columnIndexOf(statement, "output");
                    int initialDelayColumn = StatementColumns.columnIndexOf(statement, "initial_delay");
                    int intervalColumn = StatementColumns.columnIndexOf(statement, "interval_duration");
                    int flexColumn = StatementColumns.columnIndexOf(statement, "flex_duration");
                    int runAttemptColumn = StatementColumns.columnIndexOf(statement, "run_attempt_count");
                    int backoffPolicyColumn = StatementColumns.columnIndexOf(statement, "backoff_policy");
                    int backoffDelayColumn = StatementColumns.columnIndexOf(statement, "backoff_delay_duration");
                    int lastEnqueueColumn = StatementColumns.columnIndexOf(statement, "last_enqueue_time");
                    int minRetentionColumn = StatementColumns.columnIndexOf(statement, "minimum_retention_duration");
                    int scheduleRequestedColumn = StatementColumns.columnIndexOf(statement, "schedule_requested_at");
                    int runInForegroundColumn = StatementColumns.columnIndexOf(statement, "run_in_foreground");
                    int outOfQuotaColumn = StatementColumns.columnIndexOf(statement, "out_of_quota_policy");
                    int periodCountColumn = StatementColumns.columnIndexOf(statement, "period_count");
                    int generationColumn = StatementColumns.columnIndexOf(statement, "generation");
                    int overrideColumn = StatementColumns.columnIndexOf(statement, "next_schedule_time_override");
                    int overrideGenerationColumn = StatementColumns.columnIndexOf(statement, "next_schedule_time_override_generation");
                    int stopReasonColumn = StatementColumns.columnIndexOf(statement, "stop_reason");
                    int traceTagColumn = StatementColumns.columnIndexOf(statement, "trace_tag");
                    int backoffOnInterruptionsColumn = StatementColumns.columnIndexOf(statement, "backoff_on_system_interruptions");
                    int networkTypeColumn = StatementColumns.columnIndexOf(statement, "required_network_type");
                    int networkRequestColumn = StatementColumns.columnIndexOf(statement, "required_network_request");
                    int chargingColumn = StatementColumns.columnIndexOf(statement, "requires_charging");
                    int idleColumn = StatementColumns.columnIndexOf(statement, "requires_device_idle");
                    int batteryColumn = StatementColumns.columnIndexOf(statement, "requires_battery_not_low");
                    int storageColumn = StatementColumns.columnIndexOf(statement, "requires_storage_not_low");
                    int contentDelayColumn = StatementColumns.columnIndexOf(statement, "trigger_content_update_delay");
                    int maxContentDelayColumn = StatementColumns.columnIndexOf(statement, "trigger_max_content_delay");
                    int contentTriggersColumn = StatementColumns.columnIndexOf(statement, "content_uri_triggers");
                    ArrayList list = new ArrayList();

                    // Each step moves to the next row, and all getters below read from that
                    // current row.
                    while (statement.step()) {
                        String id = statement.getText(idColumn);
                        WorkState state = DependencyInjector.intToState((int) statement.getLong(stateColumn));
                        String workerClassName = statement.getText(workerClassColumn);
                        String inputMergerClassName = statement.getText(inputMergerColumn);
                        byte[] inputBytes = statement.getBlob(inputColumn);
                        KeyValueData empty = KeyValueData.EMPTY;
                        KeyValueData inputData = KeyValueDataCodec.fromBytes(inputBytes);
                        KeyValueData outputData = KeyValueDataCodec.fromBytes(statement.getBlob(outputColumn));
                        long initialDelay = statement.getLong(initialDelayColumn);
                        long interval = statement.getLong(intervalColumn);
                        long flex = statement.getLong(flexColumn);
                        int runAttemptCount = (int) statement.getLong(runAttemptColumn);
                        BackoffMode backoffPolicy = DependencyInjector.intToBackoffPolicy((int) statement.getLong(backoffPolicyColumn));
                        long backoffDelay = statement.getLong(backoffDelayColumn);
                        long lastEnqueueTime = statement.getLong(lastEnqueueColumn);
                        long minRetention = statement.getLong(minRetentionColumn);
                        // Rows updated by kind 1 read back -1 here.
                        long scheduleRequestedAt = statement.getLong(scheduleRequestedColumn);
                        boolean runInForeground = (int) statement.getLong(runInForegroundColumn) != 0;
                        QuotaPolicy outOfQuotaPolicy = DependencyInjector.intToQuotaPolicy((int) statement.getLong(outOfQuotaColumn));
                        int periodCount = (int) statement.getLong(periodCountColumn);
                        int generation = (int) statement.getLong(generationColumn);
                        long nextOverride = statement.getLong(overrideColumn);
                        int overrideGeneration = (int) statement.getLong(overrideGenerationColumn);
                        int stopReason = (int) statement.getLong(stopReasonColumn);
                        String traceTag;
                        if (statement.isNull(traceTagColumn)) {
                            traceTag = null;
                        } else {
                            traceTag = statement.getText(traceTagColumn);
                        }

                        Number backoffFlag;
                        if (statement.isNull(backoffOnInterruptionsColumn)) {
                            backoffFlag = null;
                        } else {
                            backoffFlag = Integer.valueOf((int) statement.getLong(backoffOnInterruptionsColumn));
                        }

                        Boolean backoffOnInterruptions;
                        if (backoffFlag != null) {
                            backoffOnInterruptions = Boolean.valueOf(backoffFlag.intValue() != 0);
                        } else {
                            backoffOnInterruptions = null;
                        }

                        NetworkKind networkType = DependencyInjector.intToNetworkType((int) statement.getLong(networkTypeColumn));
                        NetworkRequestSpec networkRequest = DependencyInjector.bytesToNetworkRequest(statement.getBlob(networkRequestColumn));
                        boolean requiresCharging = (int) statement.getLong(chargingColumn) != 0;
                        boolean requiresIdle = (int) statement.getLong(idleColumn) != 0;
                        boolean requiresBatteryNotLow = (int) statement.getLong(batteryColumn) != 0;
                        boolean requiresStorageNotLow = (int) statement.getLong(storageColumn) != 0;
                        long contentDelay = statement.getLong(contentDelayColumn);
                        long maxContentDelay = statement.getLong(maxContentDelayColumn);
                        LinkedHashSet contentTriggers = DependencyInjector.bytesToContentUriTriggers(statement.getBlob(contentTriggersColumn));
                        WorkConstraints constraints = new WorkConstraints(networkRequest, networkType, requiresCharging, requiresIdle, requiresBatteryNotLow, requiresStorageNotLow, contentDelay, maxContentDelay, contentTriggers);
                        list.add(new WorkSpecRecord(id, state, workerClassName, inputMergerClassName, inputData, outputData, initialDelay, interval, flex, constraints, runAttemptCount, backoffPolicy, backoffDelay, lastEnqueueTime, minRetention, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextOverride, overrideGeneration, stopReason, traceTag, backoffOnInterruptions));
                    }

                    return list;
                } finally {
                    statement.close();
                }
            }
            case 3:
                // Kinds 3 to 5 and the default cast the input and return whatever the matching
                // YourStatsLandingScreenKt handler returns.
                return YourStatsLandingScreenKt.handlePickerScope((PickerScope) input);
            case 4:
                return YourStatsLandingScreenKt.handleLabel((String) input);
            case 5:
                return YourStatsLandingScreenKt.handleIndex((Integer) input);
            default:
                // Any kind other than 0 to 5, e.g. 6 or -1, lands here and casts the input to
                // String for handleTitle.
                return YourStatsLandingScreenKt.handleTitle((String) input);
        }
    }
}
