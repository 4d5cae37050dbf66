package navigation

typealias ItemNavigationBinding = databinding.ItemNavigationBinding
