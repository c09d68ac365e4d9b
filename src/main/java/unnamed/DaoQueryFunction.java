/*
 * One-argument function that captures three strings and a kind code and, when applied to a
 * database connection, runs one of five DAO operations with those strings. Kinds 0 and 1 run
 * block-analytics counts, 2 and 3 run block-list operations, and any other kind runs the
 * white-list row update. The argument is cast to DbConnection, so the function must be applied to
 * a connection.
 */
package unnamed;

import com.obmefen.blocker.block_screen.analytics.data.database.BlockAnalyticsDao_Impl;
import com.obmefen.blocker.blocklist.data.database.BlockListDao_Impl;
import com.obmefen.blocker.whitelist.data.database.WhiteListDao_Impl;

public final class DaoQueryFunction implements OneArgFunction {

    /**
     * Values outside 0 to 3 all fall to the white-list update, so an unexpected kind still runs a
     * query.
     */
    public final int kind;
    /**
     * The three strings are passed positionally in this order to every operation, so what each one
     * means depends on kind.
     */
    public final java.lang.String first;
    public final java.lang.String second;
    public final java.lang.String third;

    public DaoQueryFunction(int kind, java.lang.String first, java.lang.String second, java.lang.String third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj){
        // The result is whatever the chosen DAO helper returns; nothing here converts or checks
        // it.
        switch (this.kind) {

            case 0:
                return BlockAnalyticsDao_Impl.runGetCountForValueOnDate(
                        DaoQueryFunction.this.first,
                        DaoQueryFunction.this.second,
                        DaoQueryFunction.this.third,
                        (DbConnection) obj);

            case 1:
                return BlockAnalyticsDao_Impl.runGetCountForPackageOnDate(
                        DaoQueryFunction.this.first,
                        DaoQueryFunction.this.second,
                        DaoQueryFunction.this.third,
                        (DbConnection) obj);

            case 2:
                return BlockListDao_Impl.executeUpdateRowWithType(
                        DaoQueryFunction.this.first,
                        DaoQueryFunction.this.second,
                        DaoQueryFunction.this.third,
                        (DbConnection) obj);

            case 3:
                return BlockListDao_Impl.executeDeleteItemFully(
                        DaoQueryFunction.this.first,
                        DaoQueryFunction.this.second,
                        DaoQueryFunction.this.third,
                        (DbConnection) obj);

            default:
                return WhiteListDao_Impl.executeUpdateRowWithType(
                        DaoQueryFunction.this.first,
                        DaoQueryFunction.this.second,
                        DaoQueryFunction.this.third,
                        (DbConnection) obj);
        }
    }
}
