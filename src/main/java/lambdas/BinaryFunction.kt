package lambdas

typealias BinaryFunction<A, B, R> = (A, B) -> R
