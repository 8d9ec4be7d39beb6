package unnamed

typealias u5h<T> = com.google.gson.reflect.TypeToken<T>
