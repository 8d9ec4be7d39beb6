package st.babyli.babylist

typealias App = BabyListApplication
