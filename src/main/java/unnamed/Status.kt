/*
 * Three states, SUCCESS, ERROR and LOADING, carrying no data.
 */
package unnamed

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
