package unnamed;

/**
 * Scripting engine facade. Creates the evaluator, the global scope with its child scope
 * and the module registry, and registers the built-in functions.
 */
public final class ScriptEngine {

    public final Evaluator symbolTable;
    public final Environment2 globalScope;
    public final Environment2 currentScope;
    public final ModuleRegistry moduleRegistry;

    public ScriptEngine() {
        this.symbolTable = new Evaluator();
        this.globalScope = new Environment2(null, symbolTable);
        this.currentScope = globalScope.createChild();
        this.moduleRegistry = new ModuleRegistry();

        globalScope.define("require", new RequireFunction(moduleRegistry));
        moduleRegistry.modules.put("internal.platform", new PlatformInfoCallable());
        globalScope.define("runtime.counter", new CounterFunction(0.0));
    }

    /**
     * Evaluate a sequence of AST nodes.
     *
     * @param scriptEnv scope used when evaluating function results
     * @param nodes     AST nodes to evaluate
     * @return the result of the last node, or UNDEFINED if empty
     */
    public JsValue evaluate(Environment2 scriptEnv, JsNode... nodes) {
        JsValue result = JsValue.UNDEFINED;
        for (JsNode node : nodes) {
            result = EntityConverter.fromEntity(node);

            ScopeValidator.validate(globalScope);

            // Function results are passed on to the evaluator
            if (result instanceof JsFunction || result instanceof NativeFunction) {
                result = symbolTable.evaluate(scriptEnv, result);
            }
        }
        return result;
    }
}
