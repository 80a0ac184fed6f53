package model

/** One onboarding page: its picture, title and description strings. */
data class OnBoardingItem(val image: Int, val title: Int, val description: Int)
