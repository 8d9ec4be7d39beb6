// Stand-in for the Zendesk classic messaging SDK's engine type (unserved by the registry).
package zendesk.classic.messaging;

public interface Engine {}
