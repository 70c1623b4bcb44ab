/*
 * Interface fields are implicitly static and final, so every user shares this one az1 instance.
 */
package ads.banner;

public interface SharedDefaults {

    az1 defaultCache = new az1(0);

}
