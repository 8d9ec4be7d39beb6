package unnamed

typealias CatalogDependency = com.slack.circuit.foundation.Circuit
