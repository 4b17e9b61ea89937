/*
 * Maps a requested Java class to a reader that pulls one key out of an org.json JSONObject as that
 * type. The single JSONTypes object fills a shared list with eight readers: String, Integer,
 * Double, Long, Boolean, JSONObject, JSONArray and Object. A caller can walk getTypeList, pick the
 * reader whose isSupport accepts its class, and call cast with an object and key. Every cast turns
 * any exception into null, so null means the key was absent or its value could not be read as that
 * type.
 */
package com.nornetro.dukkubitwo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONTypes {
    private static JSONTypes instance = null;

    /**
     * Static, yet filled only by the private constructor, so it stays null until getInstance has
     * run once; after that every caller shares this one list.
     */
    private static ArrayList<JSONGetInterface> typeList = null;

    /**
     * Each isSupport below tests exact class equality, and the eight classes are distinct, so at
     * most one reader accepts a given class. The add order matters only to code that iterates the
     * list. Primitive classes such as int.class match none of the readers.
     */
    private JSONTypes() {
        typeList = new ArrayList<>();
        typeList.add(StringType.getInstance());
        typeList.add(IntType.getInstance());
        typeList.add(DoubleType.getInstance());
        typeList.add(LongType.getInstance());
        typeList.add(BoolType.getInstance());
        typeList.add(JSONObjectType.getInstance());
        typeList.add(JSONArrayType.getInstance());
        typeList.add(ObjectType.getInstance());
    }

    // TODO:: 추후 필요시 타입 추가
    public static JSONTypes getInstance() {
        // Created on the first call; later calls return the same object, and with it the same
        // list.
        if (instance == null) {
            synchronized (JSONTypes.class) {
                instance = new JSONTypes();
            }
        }

        return instance;
    }

    /**
     * Returns the field itself, not a copy, so an add or remove by one caller changes the list
     * every other caller sees.
     */
    public ArrayList<JSONGetInterface> getTypeList() {
        return typeList;
    }

    private static class StringType implements JSONGetInterface<String> {
        private static StringType instance = null;

        /**
         * Lazily builds the one StringType on first use; each of the other nested readers repeats
         * this same pattern.
         */
        public static StringType getInstance() {
            if (instance == null) {
                synchronized (StringType.class) {
                    instance = new StringType();
                }
            }

            return instance;
        }

        @Override
        public String cast(JSONObject jsonObject, String key) {
            try {
                // Any failure from getString ends in null instead of an exception, such as a
                // missing key or a value it refuses as a string.
                return jsonObject.getString(key);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public boolean isSupport(Class clazz) {
            // Uses equals on the Class objects, so only String.class itself passes; no supertype
            // or interface of String is accepted.
            return String.class.equals(clazz);
        }
    }

    private static class IntType implements JSONGetInterface<Integer> {
        private static IntType instance = null;

        public static IntType getInstance() {
            if (instance == null) {
                synchronized (IntType.class) {
                    instance = new IntType();
                }
            }

            return instance;
        }

        @Override
        public Integer cast(JSONObject jsonObject, String key) {
            try {
                // The boxed Integer return is what lets the catch yield null; a caller that
                // unboxes this into an int would get a NullPointerException for a missing key.
                return jsonObject.getInt(key);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public boolean isSupport(Class clazz) {
            return Integer.class.equals(clazz);
        }
    }

    private static class DoubleType implements JSONGetInterface<Double> {
        private static DoubleType instance = null;

        public static DoubleType getInstance() {
            if (instance == null) {
                synchronized (DoubleType.class) {
                    instance = new DoubleType();
                }
            }

            return instance;
        }

        @Override
        public Double cast(JSONObject jsonObject, String key) {
            try {
                return jsonObject.getDouble(key);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public boolean isSupport(Class clazz) {
            return Double.class.equals(clazz);
        }
    }

    private static class LongType implements JSONGetInterface<Long> {
        private static LongType instance = null;

        public static LongType getInstance() {
            if (instance == null) {
                synchronized (LongType.class) {
                    instance = new LongType();
                }
            }

            return instance;
        }

        @Override
        public Long cast(JSONObject jsonObject, String key) {
            try {
                return jsonObject.getLong(key);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public boolean isSupport(Class clazz) {
            return Long.class.equals(clazz);
        }
    }

    private static class BoolType implements JSONGetInterface<Boolean> {
        private static BoolType instance = null;

        public static BoolType getInstance() {
            if (instance == null) {
                synchronized (BoolType.class) {
                    instance = new BoolType();
                }
            }

            return instance;
        }

        @Override
        public Boolean cast(JSONObject jsonObject, String key) {
            try {
                // Follows the same null-on-failure rule, so a caller cannot tell false from
                // failure by truthiness alone; null here means the key was absent or unreadable as
                // a boolean.
                return jsonObject.getBoolean(key);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public boolean isSupport(Class clazz) {
            return Boolean.class.equals(clazz);
        }
    }

    private static class JSONObjectType implements JSONGetInterface<JSONObject> {
        private static JSONObjectType instance = null;

        public static JSONObjectType getInstance() {
            if (instance == null) {
                synchronized (JSONObjectType.class) {
                    instance = new JSONObjectType();
                }
            }

            return instance;
        }

        @Override
        public JSONObject cast(JSONObject jsonObject, String key) {
            try {
                // Returns the nested object held under the key. A value of another kind, such as a
                // string or an array, makes getJSONObject throw, and that becomes null.
                return jsonObject.getJSONObject(key);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public boolean isSupport(Class clazz) {
            return JSONObject.class.equals(clazz);
        }
    }

    private static class JSONArrayType implements JSONGetInterface<JSONArray> {
        private static JSONArrayType instance = null;

        public static JSONArrayType getInstance() {
            if (instance == null) {
                synchronized (JSONArrayType.class) {
                    instance = new JSONArrayType();
                }
            }

            return instance;
        }

        @Override
        public JSONArray cast(JSONObject jsonObject, String key) {
            try {
                // Mirrors JSONObjectType: a key holding anything but an array yields null rather
                // than an empty JSONArray.
                return jsonObject.getJSONArray(key);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public boolean isSupport(Class clazz) {
            return JSONArray.class.equals(clazz);
        }
    }

    private static class ObjectType implements JSONGetInterface<Object> {
        private static ObjectType instance = null;

        public static ObjectType getInstance() {
            if (instance == null) {
                synchronized (ObjectType.class) {
                    instance = new ObjectType();
                }
            }

            return instance;
        }

        @Override
        public Object cast(JSONObject jsonObject, String key) {
            try {
                // get returns the stored value as is, so an explicit JSON null arrives as the
                // JSONObject.NULL marker, not Java null; only a missing key yields null, through
                // the catch.
                return jsonObject.get(key);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public boolean isSupport(Class clazz) {
            // Only Object.class itself matches, so this catch-all reader is picked only when the
            // caller asks for Object, not as a fallback for unmatched classes.
            return Object.class.equals(clazz);
        }
    }

}
