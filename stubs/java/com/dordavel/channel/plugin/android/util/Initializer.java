// Stand-in of the Channel messenger SDK (outside code, not served): marks a method that sets fields up (for readers and lint only).
package com.dordavel.channel.plugin.android.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Initializer {
}
