package unnamed

import java.util.Locale

/**
 * The text as a lower-case snake_case key (as resource names and stored keys are written):
 * "helloBabyBox" and "Hello Baby Box" both give "hello_baby_box".
 */
fun String.normalize(): String =
    trim()
        .replace(Regex("([a-z0-9])([A-Z])"), "$1_$2")
        .replace(Regex("[^A-Za-z0-9]+"), "_")
        .trim('_')
        .lowercase(Locale.ROOT)
