/*
 * Empty marker interface with no methods, so implementing it adds no behavior.
 */
package fenletor.newringtones2021.popularringtones2022.utility;

public interface BubbleTextGetter {
}
