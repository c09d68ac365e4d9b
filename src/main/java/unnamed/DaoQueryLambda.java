/*
 * Captures a SQL string and one string value at construction and applies them to whatever
 * connection invoke receives, so a DAO call can be passed around as a one-argument function of a
 * connection.
 */
package unnamed;

import com.obmefen.blocker.block_screen.analytics.data.database.BlockAnalyticsDao_Impl;
import com.obmefen.blocker.blocklist.data.database.BlockListDao_Impl;
import com.obmefen.blocker.data.database.synclist.SyncListDao_Impl;
import com.obmefen.blocker.stats_analytics.website_usage.data.database.WebsiteUsageDao_Impl;
import com.obmefen.blocker.whitelist.data.database.WhiteListDao_Impl;

// Runs one of several DAO statements on a connection; the kind selects the DAO call.
public final class DaoQueryLambda implements Function1 {
   public final int kind;
   public final String sql;
   public final String value;

   public DaoQueryLambda(String sql, String value, int kind) {
      this.kind = kind;
      this.sql = sql;
      this.value = value;
   }

   @Override
   public final Object invoke(Object connection) {
      int kind = this.kind;
      String value = this.value;
      String sql = this.sql;
      // The argument must be a DatabaseConnection; anything else throws ClassCastException.
      DatabaseConnection databaseConnection = (DatabaseConnection)connection;
      switch(kind) {
      case 0:
         // Kinds 0 and 1 both target BlockAnalyticsDao_Impl: kind 0 goes through runStatement and
         // kind 1 through runQuery.
         return BlockAnalyticsDao_Impl.runStatement(sql, value, databaseConnection);
      case 1:
         return BlockAnalyticsDao_Impl.runQuery(sql, value, databaseConnection);
      case 2:
         return BlockListDao_Impl.runStatement(sql, value, databaseConnection);
      case 3:
         return SyncListDao_Impl.runStatement(sql, value, databaseConnection);
      case 4:
         return WebsiteUsageDao_Impl.runStatement(sql, value, databaseConnection);
      // Kind 5 and any unlisted kind go to WhiteListDao_Impl.
      default:
         return WhiteListDao_Impl.runStatement(sql, value, databaseConnection);
      }
   }
}
