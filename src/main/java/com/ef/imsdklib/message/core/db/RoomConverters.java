/*
 * Type converters that let Room store a Timestamp as a Long of epoch milliseconds, a Boolean as an
 * Integer 0 or 1, and a Byte as an Integer, each pair converting both ways.
 */
package com.ef.imsdklib.message.core.db;

import androidx.room.TypeConverter;

import java.sql.Timestamp;

public class RoomConverters {

    public static class DateConverter {

        @TypeConverter
        public static Timestamp fromTimestamp(Long value) {
            return value == null ? null : new Timestamp(value);
        }

        @TypeConverter
        public static Long dateToTimestamp(Timestamp date) {
            return date == null ? null : date.getTime();
        }
    }

    public static class BoolConverter {

        @TypeConverter
        public static Boolean intToBool(Integer data) {
            // Any value other than 1 reads as false, so null, 0 and 2 all give false.
            if (data == null) {
                return false;
            } else {
                return data == 1;
            }
        }

        @TypeConverter
        public static Integer boolToInt(Boolean data) {
            if (data == null) {
                return 0;
            } else {
                return data ? 1 : 0;
            }
        }
    }

    public static class ByteConverter {

        @TypeConverter
        public static Byte integerToByte(Integer data) {
            // A null input throws NullPointerException, and values outside -128..127 wrap, e.g.
            // 300 becomes 44.
            return data.byteValue();
        }

        @TypeConverter
        public static Integer byteToInteger(Byte data) {
            return data.intValue();
        }
    }
}
