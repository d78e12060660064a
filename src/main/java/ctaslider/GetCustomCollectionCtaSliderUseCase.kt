package ctaslider

/**
 * The CTA slider's source. A CTA slider's cards are the preset's own custom collection, which the
 * slider reads from the preset itself, so this use case fetches nothing.
 */
class GetCustomCollectionCtaSliderUseCase
