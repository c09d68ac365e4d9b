/*
 * Navigation argument type covering five primitive kinds chosen by an int: 0 boolean, 1 float, 2
 * integer, 3 long, and any other value string. It reads values from a Bundle, writes them into
 * one, names the type and parses values from text. Every method branches on the same kind, so one
 * instance always handles one type. Absent or unreadable entries are passed to
 * Surface2.missingValue.
 */
package unnamed;

import android.os.Bundle;

public final class PrimitiveNavType extends BaseNavType {
   /**
    * Fixed at construction and checked in each method. The name, parsing, reading and writing
    * always agree for a given instance.
    */
   public final int kind;

   public PrimitiveNavType(boolean nullableAllowed, int kind) {
      super(nullableAllowed);
      this.kind = kind;
   }

   @Override
   public final Object get(Bundle bundle, String key) {
      int kind = this.kind;
      Object result = null;
      switch(kind) {
      case 0:
         bundle.getClass();
         // An absent key, or one flagged by isNullValue, skips the read and returns null.
         if (bundle.containsKey(key) && !BorderStrokeFactory.isNullValue(bundle, key)) {
            boolean value = bundle.getBoolean(key, false);
            // Different results for both defaults mean the key holds no boolean.
            if (!value && bundle.getBoolean(key, true)) {
               Surface2.missingValue(key);
               throw null;
            }
            result = value;
         }
         return result;
      case 1:
         bundle.getClass();
         float floatValue = bundle.getFloat(key, Float.MIN_VALUE);
         // Reading with two different defaults tells a stored value apart from absence. A stored
         // Float.MIN_VALUE comes back from both reads, while a missing key returns each default in
         // turn. Unlike boolean and string, an absent key here is reported rather than returned as
         // null.
         if (floatValue == Float.MIN_VALUE && bundle.getFloat(key, Float.MAX_VALUE) == Float.MAX_VALUE) {
            Surface2.missingValue(key);
            throw null;
         }
         return floatValue;
      case 2:
         bundle.getClass();
         // Integer reads are handled entirely by BorderStrokeFactory.getIntValue.
         return BorderStrokeFactory.getIntValue(bundle, key);
      case 3:
         bundle.getClass();
         long longValue = bundle.getLong(key, Long.MIN_VALUE);
         // Same two-default test as the float case, using Long.MIN_VALUE and Long.MAX_VALUE.
         if (longValue == Long.MIN_VALUE && bundle.getLong(key, Long.MAX_VALUE) == Long.MAX_VALUE) {
            Surface2.missingValue(key);
            throw null;
         }

         return longValue;
      default:
         bundle.getClass();
         if (bundle.containsKey(key) && !BorderStrokeFactory.isNullValue(bundle, key)) {
            String text = bundle.getString(key);
            // Bundle.getString returns null when the key holds a value of another type, so a
            // present non-string entry is reported here.
            if (text == null) {
               Surface2.missingValue(key);
               throw null;
            }
            result = text;
         }

         return result;
      }
   }

   @Override
   public final String getName() {
      switch(this.kind) {
      case 0:
         return "boolean";
      case 1:
         return "float";
      case 2:
         return "integer";
      case 3:
         return "long";
      default:
         return "string";
      }
   }

   @Override
   public final Object parseValue(String value) {
      int kind = this.kind;
      boolean parsed = true;
      Boolean result = null;
      switch(kind) {
      case 0:
         // Only the exact lowercase words are accepted, so "True" or "1" goes to the error. If
         // illegalArgument returns, the result is null.
         if (!value.equals("true")) {
            if (!value.equals("false")) {
               NavErrors.illegalArgument("A boolean NavType only accepts \"true\" or \"false\" values.");
               return result;
            }

            parsed = false;
         }

         result = parsed;
         return result;
      case 1:
         return Float.parseFloat(value);
      case 2:
         {
            int intValue;
            // The prefix check is case-sensitive, so "0X1F" goes to decimal parsing and fails,
            // while "0x1F" gives 31. Hex text above 0x7FFFFFFF, such as "0xFFFFFFFF", overflows
            // parseInt and throws NumberFormatException.
            if (StringChecks.startsWith(value, "0x", false)) {
               String digits = value.substring(2);
               RadixChecks.checkRadix(16);
               intValue = Integer.parseInt(digits, 16);
            } else {
               intValue = Integer.parseInt(value);
            }

            return intValue;
         }
      case 3:
         {
            String trimmed;
            // Only an uppercase trailing L is stripped. The hex prefix is tested on the untrimmed
            // text but the digits come from the trimmed text, so "0x10L" becomes digits "10",
            // which is 16.
            if (StringChecks.endsWith(value, "L", false)) {
               trimmed = value.substring(0, value.length() - 1);
            } else {
               trimmed = value;
            }

            long longValue;
            if (StringChecks.startsWith(value, "0x", false)) {
               String digits = trimmed.substring(2);
               RadixChecks.checkRadix(16);
               longValue = Long.parseLong(digits, 16);
            } else {
               longValue = Long.parseLong(trimmed);
            }

            return longValue;
         }
      default:
         // The literal text "null" parses to a null value, and any other text is kept as it is.
         return value.equals("null") ? null : value;
      }
   }

   @Override
   public final void put(Bundle bundle, String key, Object value) {
      switch(this.kind) {
      case 0:
         boolean booleanValue = (Boolean)value;
         // getClass acts as a null check on the key. A null value for boolean or number kinds
         // throws while unboxing, before the key is checked.
         key.getClass();
         bundle.putBoolean(key, booleanValue);
         break;
      case 1:
         float floatValue = ((Number)value).floatValue();
         key.getClass();
         bundle.putFloat(key, floatValue);
         break;
      case 2:
         int intValue = ((Number)value).intValue();
         key.getClass();
         bundle.putInt(key, intValue);
         break;
      case 3:
         long longValue = ((Number)value).longValue();
         key.getClass();
         bundle.putLong(key, longValue);
         break;
      default:
         String text = (String)value;
         key.getClass();
         // A null string is still written under the key, so the key exists but holds null.
         if (text != null) {
            bundle.putString(key, text);
         } else {
            bundle.putString(key, (String)null);
         }
      }

   }
}
