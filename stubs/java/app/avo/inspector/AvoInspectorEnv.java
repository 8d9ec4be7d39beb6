// Stand-in for the Avo Inspector SDK's environment (unserved by the registry).
package app.avo.inspector;

public enum AvoInspectorEnv { Dev, Staging, Prod }
