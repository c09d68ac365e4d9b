/*
 * Turns a function of a DatabaseConnection into a call on the photo DAO for one captured Photos
 * value. Kind 0 adds the photo and any other kind deletes it. The argument must be a
 * DatabaseConnection, or the cast throws ClassCastException.
 */
package unnamed;

import com.obmefen.blocker.rest_api.database.PhotoDao_Impl;
import com.obmefen.blocker.rest_api.database.Photos;

public final class PhotoDaoCallback implements Function1 {
   public final int kind;
   public final PhotoDao_Impl dao;
   public final Photos photos;

   public PhotoDaoCallback(PhotoDao_Impl dao, Photos photos, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.photos = photos;
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      Photos photos = this.photos;
      PhotoDao_Impl dao = this.dao;
      DatabaseConnection connection = (DatabaseConnection)arg;
      switch(kind) {
         case 0:
            return PhotoDao_Impl.runAddPhoto(dao, photos, connection);
         default:
            return PhotoDao_Impl.runDeletePhoto(dao, photos, connection);
      }
   }
}
