/*
 * Contract for producing a Task3 from an ApiConnection and a RequestMapper.
 */
package unnamed;

public interface EventFactory {
    Task3 create(ApiConnection updateApiConnection, RequestMapper requestMapper);
}
