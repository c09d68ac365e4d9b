/*
 * Parcelable value of four parts whose equality, hash and parcel layout all use the same four
 * fields in the same order. CREATOR is a TaggedParcelCreator built with 23.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

public final class ParcelableRecord extends AbstractParcelable {
   public static final Parcelable.Creator<ParcelableRecord> CREATOR = new TaggedParcelCreator(23);
   public final PrimaryPart primary;
   public final SecondaryPart secondary;
   public final QuaternaryPart quaternary;
   public final TertiaryPart tertiary;

   public ParcelableRecord(PrimaryPart primary, SecondaryPart secondary, TertiaryPart tertiary, QuaternaryPart quaternary) {
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
      this.quaternary = quaternary;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof ParcelableRecord)) {
         return false;
      } else {
         ParcelableRecord record = (ParcelableRecord)other;
         // Objects.equals makes a null part equal only to a null part, so records with missing
         // parts still compare without throwing.
         return Objects.equals(this.primary, record.primary) && Objects.equals(this.secondary, record.secondary) && Objects.equals(this.tertiary, record.tertiary) && Objects.equals(this.quaternary, record.quaternary);
      }
   }

   @Override
   public final int hashCode() {
      TertiaryPart third = this.tertiary;
      QuaternaryPart fourth = this.quaternary;
      PrimaryPart first = this.primary;
      SecondaryPart second = this.secondary;
      // Hashing the four parts as an array keeps hashCode consistent with equals; a null part
      // hashes as 0.
      Object[] array = new Object[4];
      array[0] = first;
      array[1] = second;
      array[2] = third;
      array[3] = fourth;
      return Arrays.hashCode(array);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The value returned by beginObjectHeader must reach finishObjectHeader after the last
      // field, so every part is written between these two calls, under field numbers 1 to 4.
      int header = ParcelWriter.beginObjectHeader(20293, parcel);
      ParcelWriter.writeParcelable(parcel, 1, this.primary, flags, false);
      ParcelWriter.writeParcelable(parcel, 2, this.secondary, flags, false);
      ParcelWriter.writeParcelable(parcel, 3, this.tertiary, flags, false);
      ParcelWriter.writeParcelable(parcel, 4, this.quaternary, flags, false);
      ParcelWriter.finishObjectHeader(header, parcel);
   }
}
