package lanvoria.milite.test.framework;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an in-game test method of a class listed in MIGameTests. The elements fill the
 * TestFunction.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MIGameTest {
    String batch() default "defaultBatch";

    int rotationSteps() default 0;

    int timeoutTicks() default 100;

    long setupTicks() default 0L;

    boolean required() default true;

    boolean manualOnly() default false;

    int attempts() default 1;

    int requiredSuccesses() default 1;

    boolean skyAccess() default false;
}
